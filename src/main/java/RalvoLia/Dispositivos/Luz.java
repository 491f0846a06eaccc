/*
 * Abstract light base implementing Encendible; the type is Constantes.LUZ unless given, and the
 * no-arg form obtains an address through the parent and may throw IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Encendible;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Luz extends SmartHomeDevice implements Encendible{
    public Luz(int tipo, String direccion) {
        super(tipo,direccion);
    }
    public Luz(String direccion) {
        super(Constantes.LUZ,direccion);
    }
    public Luz() throws IOException{
        super(Constantes.LUZ);
    }
}
