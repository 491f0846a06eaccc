/*
 * Light-level sensor contract whose numeric reading and sensitivity may both throw an IOException,
 * as in the shared double-reading contract.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Lectura_Sensor_Double;

import java.io.IOException;

public interface Int_Sensor_Luminosidad extends Int_Sensor, Lectura_Sensor_Double {

    @Override
    public double leerSensor() throws IOException;

    @Override
    public double getSensibilidad() throws IOException;
}
