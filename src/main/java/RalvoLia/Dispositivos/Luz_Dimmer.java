/*
 * Abstract dimmable-light base of type Constantes.LUZ_DIMMER, created from a known address or from
 * one requested by the parent at the risk of IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Luz_Dimmer;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Luz_Dimmer extends SmartHomeDevice implements Int_Luz_Dimmer{
    public Luz_Dimmer(String direccion) {
        super(Constantes.LUZ_DIMMER,direccion);
    }
    public Luz_Dimmer() throws IOException{
        super(Constantes.LUZ_DIMMER);
    }
}
