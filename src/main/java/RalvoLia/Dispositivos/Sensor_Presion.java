/*
 * Abstract pressure-sensor base that sets the device type to the pressure constant unless a caller
 * passes its own type, and leaves sensor reading to subclasses.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Lectura_Sensor_Double;
import RalvoLia.SmartHomeDevice;

public abstract class Sensor_Presion extends SmartHomeDevice implements Lectura_Sensor_Double {

    public Sensor_Presion(int tipo, double sensibilidad, String direccion) {
        super(tipo, direccion);
    }
    
    public Sensor_Presion(double sensibilidad, String direccion) {
        super(Constantes.SENSOR_PRESION, direccion);
    }

}
