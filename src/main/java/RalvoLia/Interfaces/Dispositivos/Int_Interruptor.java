/*
 * Switch device contract made of the home-device accessors plus push-on and push-off action hooks.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Pulsable;

public interface Int_Interruptor extends Int_HomeDevice, Pulsable {

}
