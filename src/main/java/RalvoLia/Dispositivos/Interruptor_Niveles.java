/*
 * Abstract level-switch base that inherits the single push action of Interruptor and adds
 * Control_Niveles, defaulting the type to Constantes.INTERRUPTOR_NIVELES unless one is passed.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Control_Niveles;
import RalvoLia.Interfaces.Funcionalidades.Pulsable;

public abstract class Interruptor_Niveles extends Interruptor implements Control_Niveles, Pulsable{

    public Interruptor_Niveles(String direccion) {
        super(Constantes.INTERRUPTOR_NIVELES,direccion);
    }
    public Interruptor_Niveles(int tipo, String direccion) {
        super(tipo, direccion);
    }
}
