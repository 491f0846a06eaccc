/*
 * Stand-in del middleware DOHA: operación compuesta, que usa los servicios que el mapa de
 * composición del servicio de este proceso le asigna.
 */
package doha;

import java.util.ArrayList;

public abstract class CompositeOperation extends Operation {

    public ArrayList<String> getRequiredServ() {
        ArrayList<String> servicios = new ArrayList<String>();
        String valor = Service.getService().getComposicion().getProperty(getClass().getSimpleName());
        if (valor != null) {
            for (String nombre : valor.split(",")) {
                if (!nombre.isBlank()) {
                    servicios.add(nombre.trim());
                }
            }
        }
        return servicios;
    }
}
