/*
 * Sensor base that adds a sensitivity query to the device accessors; the query may throw an
 * IOException.
 */
package RalvoLia.Interfaces.Dispositivos;

import java.io.IOException;

public interface Int_Sensor extends Int_HomeDevice {

    public double getSensibilidad() throws IOException;
}
