/*
 * Stand-in del middleware DOHA: operación que el servicio ejecuta con los parámetros de la llamada.
 */
package doha;

import java.util.ArrayList;

public abstract class SimpleOperation extends Operation {

    private ArrayList<Param> pIN;

    public void setpIN(ArrayList<Param> pIN) {
        this.pIN = pIN;
    }

    public ArrayList<Param> getParamIN() {
        return pIN;
    }

    public Param getParamIN(String name) {
        if (pIN != null) {
            for (Param p : pIN) {
                if (name.equals(p.getName())) {
                    return p;
                }
            }
        }
        return null;
    }

    public String invoke(ArrayList<Param> parametros) {
        setpIN(parametros);
        invoke();
        return getParamOUT().getValue();
    }
}
