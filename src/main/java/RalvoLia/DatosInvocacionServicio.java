package RalvoLia;

import java.io.Serializable;

/**
 *
 * Clase DatosInvocacionServicio, se utiliza como modelo para que los 
 * servicios sepan desde donde tienen que invocar las acciones en la red para 
 * ejecutar las operaciones en el dispositivo. 
 *
 */
public class DatosInvocacionServicio implements Serializable {
    
    private String idDispositivo; //id del dispositivo donde se ejecuta un servicio del dispositivo
    private String idServicio; //id del servicio de ese dispositivo para ejecutar la operación en caso de que tenga varios iguales
    private String nombreServicio; //tipo de servicio (Constantes.S_XXXX)
    /**
     * Integer code from Constantes, such as LUZ = 205. It is kept separate from the service name.
     */
    private int tipo; //Tipo de servicio (Constantes.XXXX)
    
    /**
     * Constructor del objeto
     * @param idDispositivo   id del dispositivo
     * @param idServicio      id del servicio (si TODOS pon el mismo que el Dispositivo).
     * @param nombreServicio  nombre del servicio
     * @param tipo            tipo del dispositivo
     */
    public DatosInvocacionServicio(String idDispositivo,String idServicio,String nombreServicio,int  tipo){
        // No field is checked for null. Services found by local search store their service id in
        // both idDispositivo and idServicio.
        this.idDispositivo=idDispositivo;
        this.idServicio=idServicio;
        this.nombreServicio=nombreServicio;
        this.tipo=tipo;
    }

    //geters
    public String getIdDispositivo() {
        return idDispositivo;
    }

    public String getIdServicio() {
        return idServicio;
    }

    public String getNombreServicio() {
        return nombreServicio;
    }

    public int getTipo() {
        return tipo;
    }
    
}
