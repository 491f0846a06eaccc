/*
 * Numeric sensor reading plus a sensitivity value; both calls may throw an IOException.
 */
package RalvoLia.Interfaces.Funcionalidades;

import java.io.IOException;

public interface Lectura_Sensor_Double {

    public double leerSensor() throws IOException;

    public double getSensibilidad() throws IOException;
}
