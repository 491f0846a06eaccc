/*
 * Abstract window-control base (Abrible, Nivel) with either a caller-supplied type or
 * Constantes.CONTROL_VENTANA.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.Interfaces.Funcionalidades.Nivel;
import RalvoLia.SmartHomeDevice;

public abstract class Control_Ventana extends SmartHomeDevice implements Abrible, Nivel{
    public Control_Ventana(int tipo, String direccion) {
        super(tipo, direccion);
    }
    public Control_Ventana(String nombre, String localizacion, String Descripción, String direccion) {
        super(Constantes.CONTROL_VENTANA, direccion);
        // These are set only after the parent constructor has already registered and stored the
        // device, so those steps see name, location and description as null.
        this.setNombre(nombre);
        this.setLocalizacion(localizacion);
        this.setdescripcion(Descripción);
    }

}
