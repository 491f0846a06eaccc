/*
 * Abstract lock device base of type Constantes.CERRADURA; one constructor takes an address, the
 * other obtains one through the parent and can fail with IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Cerradura;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Cerradura extends SmartHomeDevice implements Int_Cerradura{
    public Cerradura(String direccion) {
        super(Constantes.CERRADURA,direccion);
    }
    public Cerradura() throws IOException{
        super(Constantes.CERRADURA);
    }
}
