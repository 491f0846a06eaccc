/*
 * Push capability with two action registries, one for push-on events and one for push-off events.
 * Each registry pairs a trigger method with register, remove-by-identifier and list methods, in
 * the same shape as the alert contract.
 */
package RalvoLia.Interfaces.Funcionalidades;

import RalvoLia.Accion;

import java.util.ArrayList;

public interface Pulsable {

    public void onPushOn();

    public void registrarAccionOnPushOn(Accion accion);

    public void elimitarAccionOnPushOn(String identificadorAccion);

    public ArrayList<Accion> getAccionesOnPushOn();

    public void onPushOff();

    public void registrarAccionOnPushOff(Accion accion);

    public void elimitarAccionOnPushOff(String identificadorAccion);

    public ArrayList<Accion> getAccionesOnPushOff();
}
