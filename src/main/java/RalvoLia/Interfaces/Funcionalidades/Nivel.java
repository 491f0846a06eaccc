/*
 * Level control in which the setter takes an int and the getter returns a double; both may throw
 * an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Nivel {

    public boolean setNivel(int Nivel) throws IOException;

    public double getNivel() throws IOException;
}
