/*
 * Abstract blind-control base implementing Abrible and Nivel, always built with an explicit
 * address and either a caller-supplied type code or Constantes.CONTROL_PERSIANA.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.Interfaces.Funcionalidades.Nivel;
import RalvoLia.SmartHomeDevice;

public abstract class Control_Persiana extends SmartHomeDevice implements Abrible, Nivel{
    public Control_Persiana(int tipo, String direccion) {
        super(tipo, direccion);
    }
    public Control_Persiana(String direccion) {
        super(Constantes.CONTROL_PERSIANA, direccion);
    }
}
