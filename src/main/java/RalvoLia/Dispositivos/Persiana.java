/*
 * Abstract blind base implementing Abrible and Nivel with type Constantes.PERSIANA; the no-arg
 * constructor obtains its address through the parent and can throw IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.Interfaces.Funcionalidades.Nivel;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Persiana extends SmartHomeDevice implements Abrible, Nivel{
    public Persiana() throws IOException {
        super(Constantes.PERSIANA);
    }
    public Persiana(String direccion) {
        super(Constantes.PERSIANA,direccion);
    }

}
