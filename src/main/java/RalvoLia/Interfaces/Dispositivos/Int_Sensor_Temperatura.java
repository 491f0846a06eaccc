/*
 * Temperature sensor contract whose leerSensor override drops the IOException, so implementations
 * cannot throw it from a reading.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Lectura_Sensor_Double;

public interface Int_Sensor_Temperatura extends Int_Sensor, Lectura_Sensor_Double {

    @Override
    public double leerSensor();
}
