package RalvoLia.Dispositivos;

import RalvoLia.Interfaces.Dispositivos.Int_Enchufe;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Enchufe extends SmartHomeDevice implements Int_Enchufe{
    public Enchufe(String direccion) {
        super(217,direccion);
    }
    public Enchufe() throws IOException{
        super(217);
    }
}
