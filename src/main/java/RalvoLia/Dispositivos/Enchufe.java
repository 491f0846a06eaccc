/*
 * Abstract plug device base typed Constantes.ENCHUFE, constructed from a given address or from one
 * requested by the parent, which can throw IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Enchufe;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Enchufe extends SmartHomeDevice implements Int_Enchufe{
    public Enchufe(String direccion) {
        super(Constantes.ENCHUFE,direccion);
    }
    public Enchufe() throws IOException{
        super(Constantes.ENCHUFE);
    }
}
