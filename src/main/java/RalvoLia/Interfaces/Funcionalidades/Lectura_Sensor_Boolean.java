/*
 * Single true/false sensor reading, which may throw an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Lectura_Sensor_Boolean {

    public boolean leerSensor() throws IOException;

}
