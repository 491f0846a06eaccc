/*
 * Open and close capability whose commands return a boolean. Only the open-state query may throw
 * an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Abrible {

    public boolean abrir();

    public boolean cerrar();

    public boolean isAbierto() throws IOException;
}
