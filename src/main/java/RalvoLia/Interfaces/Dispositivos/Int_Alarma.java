/*
 * Alarm device contract made of the common home-device accessors plus switching on and off.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Encendible;

public interface Int_Alarma extends Int_HomeDevice, Encendible {

}
