package RalvoLia.Dispositivos;

import RalvoLia.Interfaces.Dispositivos.Int_Alarma;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Alarma extends SmartHomeDevice implements Int_Alarma
{
    public Alarma(String direccion){
        super(216,direccion);
    }
    public Alarma() throws IOException{
        super(216);
    }
}
