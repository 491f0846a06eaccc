/*
 * Stand-in de Base64Util de JMEDS (org.ws4d), que no se sirve en Maven Central:
 * solo los dos métodos que usa el proyecto, sobre java.util.Base64.
 */
package org.ws4d.java.communication.protocol.http;

import java.util.Base64;

public class Base64Util {

    public static String encodeBytes(byte[] datos) {
        return Base64.getEncoder().encodeToString(datos);
    }

    public static byte[] decode(String texto) {
        return Base64.getDecoder().decode(texto);
    }
}
