/*
 * Alert capability built as two parallel action registries, one run when an alert starts and one
 * when it stops. Each registry has a trigger method, a register method, a remove-by-identifier
 * method and a list method.
 */
package RalvoLia.Interfaces.Funcionalidades;

import RalvoLia.Accion;

import java.util.ArrayList;

public interface Alerta {

    public void onAlert();

    public void registrarAccionOnAlert(Accion accion);

    public void elimitarAccionOnAlert(String identificadorAccion);

    public ArrayList<Accion> getAccionesOnAlert();

    public void onAlertStop();

    public void registrarAccionOnAlertStop(Accion accion);

    public void elimitarAccionOnAlertStop(String identificadorAccion);

    public ArrayList<Accion> getAccionesOnAlertStop();
}
