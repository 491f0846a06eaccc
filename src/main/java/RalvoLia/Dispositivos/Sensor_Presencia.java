package RalvoLia.Dispositivos;

import RalvoLia.Accion;
import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Sensor_Presencia;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class Sensor_Presencia extends SmartHomeDevice implements Int_Sensor_Presencia{
    
    /**
     * Actions keyed by ID and run in registration order; re-registering an ID replaces the action
     * in place.
     */
    private LinkedHashMap<String,Accion> accionesOnAlert;
    private LinkedHashMap<String,Accion> accionesOnAlertStop;
    
    public Sensor_Presencia() throws IOException{
        super(Constantes.SENSOR_PRESENCIA);
        // These maps are created after the super constructor has registered and stored the sensor.
        accionesOnAlert = new LinkedHashMap<>();
        accionesOnAlertStop = new LinkedHashMap<>();
    }
    
    public Sensor_Presencia(String direccion) {
        super(Constantes.SENSOR_PRESENCIA,direccion);
        accionesOnAlert = new LinkedHashMap<>();
        accionesOnAlertStop = new LinkedHashMap<>();
    }
    
    /**
     * Ejecuta las acciones al detectarse presencia
     */
    @Override
    public final void onAlert() {
        for(Accion accion:accionesOnAlert.values()){
           // Each action runs independently; an IOException is printed and the loop moves on.
           try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: "+ex.getMessage());
            }
        }
    }
    /**
     * Ejecuta las acciones al dejar de detectarse presencia
     */
    @Override
    public final void onAlertStop() {
        // Same contract as onAlert, over the separate set of stop actions.
        for(Accion accion:accionesOnAlertStop.values()){
            try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: "+ex.getMessage());
            }
        }
    }
    /**
     * Registra la accion a ejecutar al detectarse presencia
     * @param accion Nuevo evento a registrar
     */
    @Override
    public final void registrarAccionOnAlert(Accion accion) {
        // A null action fails on getId(); a duplicate ID overwrites the earlier action.
        accionesOnAlert.put(accion.getId(), accion);
    }
    /**
     * Registra la accion a ejecutar al dejar de detectarse presencia
     * @param accion Nuevo evento a registrar
     */
    @Override
    public final void registrarAccionOnAlertStop(Accion accion) {
        accionesOnAlertStop.put(accion.getId(), accion);
    }
    /**
     * Elimina una accion del evento de fin de presencia
     * @param identificadorAccion
     */
    @Override
    public final void elimitarAccionOnAlertStop(String identificadorAccion) {
        accionesOnAlertStop.remove(identificadorAccion);
    }
    /**
     * Elimina una accion del evento de presencia
     * @param identificadorAccion
     */
    @Override
    public final void elimitarAccionOnAlert(String identificadorAccion) {
        // No-op when the ID is not registered.
        accionesOnAlert.remove(identificadorAccion);
    }
    /**
     * Obtiene las acciones del evento de presencia
     * @return
     */
    @Override
    public final ArrayList<Accion> getAccionesOnAlert() {
        // A fresh list each call; changing it does not alter the registered actions.
        return new ArrayList<Accion>(accionesOnAlert.values());
    }
    /**
     * Obtiene las acciones del evento de fin de presencia
     * @return
     */
    @Override
    public final ArrayList<Accion> getAccionesOnAlertStop() {
        return new ArrayList<Accion>(accionesOnAlertStop.values());
    }
}
