package RalvoLia.Dispositivos;

import RalvoLia.Interfaces.Dispositivos.Int_Luz_Dimmer;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Luz_Dimmer extends SmartHomeDevice implements Int_Luz_Dimmer{
    public Luz_Dimmer(String direccion) {
        super(206,direccion);
    }
    public Luz_Dimmer() throws IOException{
        super(206);
    }
}
