/*
 * Level-change hook whose actions are registered, removed by identifier and listed, and which is
 * triggered by onSetNivel with the new level as an int.
 */
package RalvoLia.Interfaces.Funcionalidades;

import RalvoLia.Accion;

import java.util.ArrayList;

public interface Control_Niveles {

    public void onSetNivel(int nivel);

    public void registrarAccionOnSetNivel(Accion accion);

    public void elimitarAccionOnSetNivel(String identificadorAccion);

    public ArrayList<Accion> getAccionesOnSetNivel();
}
