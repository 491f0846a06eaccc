package RalvoLia.Dispositivos;

import RalvoLia.Accion;
import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Puerta;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class Puerta extends SmartHomeDevice implements Int_Puerta{
    
    /**
     * Keyed by action ID in registration order; a repeated ID replaces the action but keeps its
     * original position.
     */
    private LinkedHashMap<String,Accion> accionesOnAlert;
    private LinkedHashMap<String,Accion> accionesOnAlertStop;
    
    public Puerta() throws IOException{
        super(Constantes.PUERTA);
        // The super constructor has already added this door to SmartHome before these maps exist.
        accionesOnAlert = new LinkedHashMap<>();
        accionesOnAlertStop = new LinkedHashMap<>();
    }
    
    public Puerta(String direccion) {
        super(Constantes.PUERTA,direccion);
        accionesOnAlert = new LinkedHashMap<>();
        accionesOnAlertStop = new LinkedHashMap<>();
    }
    
    /**
     * Ejecuta las acciones al estrerarse la puerta o ventana
     */
    @Override
    public final void onAlert() {
        for(Accion accion:accionesOnAlert.values()){
           // An IOException in one action is printed and the remaining actions still run.
           try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: "+ex.getMessage());
            }
        }
    }
    /**
     * Ejecuta las acciones al cerrarse al puerta
     */
    @Override
    public final void onAlertStop() {
        for(Accion accion:accionesOnAlertStop.values()){
            try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: "+ex.getMessage());
            }
        }
    }
    /**
     * Registra la accion a ejecuar al estrerarse la puerta o ventana
     * @param accion Nuevo evento a registrar
     */
    @Override
    public final void registrarAccionOnAlert(Accion accion) {
        // Requires a non-null action; registering an existing ID overwrites it.
        accionesOnAlert.put(accion.getId(), accion);
    }
    /**
     * Registra la accion a ejecutar al cerrarse al puerta
     * @param accion Nuevo evento a registrar
     */
    @Override
    public final void registrarAccionOnAlertStop(Accion accion) {
        accionesOnAlertStop.put(accion.getId(), accion);
    }
    /**
     * Elimina un evento cerrarse
     * @param identificadorAccion
     */
    @Override
    public final void elimitarAccionOnAlertStop(String identificadorAccion) {
        // Removing an unknown ID does nothing.
        accionesOnAlertStop.remove(identificadorAccion);
    }
    /**
     * Elimina un evento estrerarse
     * @param identificadorAccion
     */
    @Override
    public final void elimitarAccionOnAlert(String identificadorAccion) {
        accionesOnAlert.remove(identificadorAccion);
    }
    /**
     * Obtiene las acciones de un evento estrerarse
     * @return
     */
    @Override
    public final ArrayList<Accion> getAccionesOnAlert() {
        // Returns a new list, so callers can modify it without touching the registered set.
        return new ArrayList<Accion>(accionesOnAlert.values());
    }
    /**
     * Obtienes las acciones de un evento cerrarse
     * @return
     */
    @Override
    public final ArrayList<Accion> getAccionesOnAlertStop() {
        return new ArrayList<Accion>(accionesOnAlertStop.values());
    }
}
