package RalvoLia.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Encendible;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Luz extends SmartHomeDevice implements Encendible{
    public Luz(int tipo, String direccion) {
        super(tipo,direccion);
    }
    public Luz(String direccion) {
        super(205,direccion);
    }
    public Luz() throws IOException{
        super(205);
    }
}
