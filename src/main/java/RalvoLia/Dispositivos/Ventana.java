/*
 * Abstract window base that keeps two ordered registries of actions keyed by each action's id, one
 * run when an alert starts and one when it stops. Register and remove calls change the maps,
 * onAlert and onAlertStop walk them in insertion order, and the getters hand out list copies.
 * Opening, closing and locking are left to subclasses.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Accion;
import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Ventana;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class Ventana extends SmartHomeDevice implements Int_Ventana {

    /**
     * Keyed by action id, so registering a second action with an existing id replaces the first
     * but keeps the first one's place in the run order.
     */
    private LinkedHashMap<String, Accion> accionesOnAlert = new LinkedHashMap<>();
    private LinkedHashMap<String, Accion> accionesOnAlertStop = new LinkedHashMap<>();

    public Ventana() throws IOException {
        super(Constantes.VENTANA);
    }

    public Ventana(String direccion) {
        super(Constantes.VENTANA, direccion);
    }

    @Override
    public final void onAlert() {
        // An IOException from one action is printed and the loop carries on, so the later actions
        // still run.
        for (Accion accion : accionesOnAlert.values()) {
            try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: " + ex.getMessage());
            }

        }
    }

    @Override
    public final void onAlertStop() {
        for (Accion accion : accionesOnAlertStop.values()) {
            try {
                accion.ejecutar();
            } catch (IOException ex) {
                System.out.println("[OnAlert] Error ejecutando la accion: " + ex.getMessage());
            }

        }
    }

    @Override
    public final void registrarAccionOnAlert(Accion accion) {
        this.accionesOnAlert.put(accion.getId(), accion);
    }

    @Override
    public final void registrarAccionOnAlertStop(Accion accion) {
        this.accionesOnAlertStop.put(accion.getId(), accion);
    }

    @Override
    public final void elimitarAccionOnAlertStop(String identificadorAccion) {
        this.accionesOnAlertStop.remove(identificadorAccion);
    }

    @Override
    public final void elimitarAccionOnAlert(String identificadorAccion) {
        this.accionesOnAlert.remove(identificadorAccion);
    }

    @Override
    public final ArrayList<Accion> getAccionesOnAlert() {
        // A new list on each call, so a caller that edits it does not change the registry.
        return new ArrayList<>(accionesOnAlert.values());
    }

    @Override
    public final ArrayList<Accion> getAccionesOnAlertStop() {
        return new ArrayList<>(accionesOnAlertStop.values());
    }

}
