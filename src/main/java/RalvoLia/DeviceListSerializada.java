package RalvoLia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Clase DeviceListSerializada para enviar la lista de servicios por la red de forma serializada.
 *
 *
 */
public class DeviceListSerializada implements Serializable {

    /**
     * Lista de servicios a pasar serializada.
     *
     */
    public ArrayList<DatosInvocacionServicio> lista;

}
