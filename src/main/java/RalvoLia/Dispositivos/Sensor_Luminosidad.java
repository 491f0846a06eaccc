/*
 * Abstract light-sensor base of type Constantes.SENSOR_LUMINOSIDAD; both constructors declare
 * IOException, though only the no-arg one requests an address from the parent.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Sensor_Luminosidad;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Sensor_Luminosidad extends SmartHomeDevice implements Int_Sensor_Luminosidad{
    public Sensor_Luminosidad(String direccion) throws IOException {
        super(Constantes.SENSOR_LUMINOSIDAD,direccion);
    }
    public Sensor_Luminosidad() throws IOException{
        super(Constantes.SENSOR_LUMINOSIDAD);
    }
}
