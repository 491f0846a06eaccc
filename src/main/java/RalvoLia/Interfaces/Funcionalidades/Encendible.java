/*
 * On and off capability with boolean commands, where only isEncendido may throw an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Encendible {

    public boolean encender();

    public boolean apagar();

    public boolean isEncendido() throws IOException;
}
