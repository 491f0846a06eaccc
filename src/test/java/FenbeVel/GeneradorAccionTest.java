/*
 * Runs GeneradorAccion.main with two lines of fake standard input and captured output, then checks
 * that the second-to-last printed line deserializes to an Apagar Accion aimed at a fixed device id
 * and that the last line is that Accion's id.
 */
package FenbeVel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import RalvoLia.Accion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class GeneradorAccionTest {

    @Test
    void imprimeLaAccionSerializadaYSuId() {
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream("a\nb\n".getBytes()));
        System.setOut(new PrintStream(texto));
        try {
            GeneradorAccion.main(new String[0]);
        } finally {
            System.setOut(salida);
        }
        // trim drops the trailing newline so the last element is the id line, and \R splits on any
        // line terminator.
        String[] lineas = texto.toString().trim().split("\\R");
        Accion accion = Accion.deSerializar(lineas[lineas.length - 2]);
        assertEquals("Apagar", accion.getNombreOperacion());
        assertEquals("733ad79c23c841eab8741513d70e21ea", accion.getDis().getIdDispositivo());
        assertEquals(accion.getId(), lineas[lineas.length - 1]);
    }
}
