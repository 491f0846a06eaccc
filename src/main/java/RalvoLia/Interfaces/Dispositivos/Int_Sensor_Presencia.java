/*
 * Presence sensor contract with a true/false reading and alert actions. Unlike the numeric
 * sensors, it has no sensitivity query.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Alerta;
import RalvoLia.Interfaces.Funcionalidades.Lectura_Sensor_Boolean;

public interface Int_Sensor_Presencia extends Int_HomeDevice, Lectura_Sensor_Boolean, Alerta {

}
