/*
 * Door contract combining the home-device accessors with locking, opening and closing, and with
 * alert-start and alert-stop action registries.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.Interfaces.Funcionalidades.Alerta;
import RalvoLia.Interfaces.Funcionalidades.Bloqueable;

public interface Int_Puerta extends Int_HomeDevice, Bloqueable, Abrible, Alerta {

}
