/*
 * Blind contract made of the home-device accessors plus open, close and a settable level.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.Interfaces.Funcionalidades.Nivel;

public interface Int_Persiana extends Int_HomeDevice, Abrible, Nivel {

}
