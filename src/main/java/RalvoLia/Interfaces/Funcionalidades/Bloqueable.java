/*
 * Lock and unlock capability in which only the locked-state query may throw an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Bloqueable {

    public boolean Bloquear();

    public boolean Desbloquear();

    public boolean isBloqueado() throws IOException;
}
