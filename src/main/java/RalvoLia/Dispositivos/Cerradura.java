package RalvoLia.Dispositivos;

import RalvoLia.Interfaces.Dispositivos.Int_Cerradura;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Cerradura extends SmartHomeDevice implements Int_Cerradura{
    public Cerradura(String direccion) {
        super(204,direccion);
    }
    public Cerradura() throws IOException{
        super(204);
    }
}
