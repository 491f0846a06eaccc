/*
 * Lock device contract combining the home-device accessors with lock, unlock and a locked-state
 * query. The redeclared methods keep the same signatures.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Bloqueable;

public interface Int_Cerradura extends Int_HomeDevice, Bloqueable {

    @Override
    public boolean Bloquear();

    @Override
    public boolean Desbloquear();
}
