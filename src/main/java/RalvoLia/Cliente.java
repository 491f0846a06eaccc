package RalvoLia;

import doha.Service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Clase Cliente, clase abstracta del cliente para los dispositivos cliente, es
 * un servicio DOHA Service para registrarse con el gateway y recibir las
 * notificaciones. Es abstracta porque dependiendo del cliente, puede funcionar
 * de forma diferente, durante la notificación del GW (recibirNotificacionCambioLista) y solicitar un reporte de la lista.
 *
 *
 */
public abstract class Cliente {

    /**
     * Variable para saber si en el rastreo se ha solicitado ya la lista del
     * servicio, para no duplicar accesos.
     */
    private static boolean solicitadaListaDS = false;
    /**
     * Servicio DOHA.
     */
    private static Service servicioDoha = Service.getService();

    /**
     * Maneja la notificación de cambio de lista que reporta el DS y solicita
     * la lista filtrada por el tipo notificado.
     *
     * @param tipo tipo de servicio cuya lista ha cambiado
     */
    public static void recibirNotificacionCambioLista(int tipo) {
        // Requires a Cliente to have been constructed, because the static field is used here. The
        // report is null when the lookup fails, and passing false means notifications are not
        // requested again.
        System.out.println("notificacion cambio lista recibida " + tipo);

        //solicito la lista al GW filtrado por su tipo
        cliente.recibidoReporteLista(buscarServiciosRedDirectoryService(tipo, false));

    }
    /**
     * Método abstracto para recibir la notificación del servicio lista, puede
     * responder de forma distinta cada dispositivo.
     *
     * @param listaDispositivos lista de dispositivos devuelta por el servicio.
     */
    public abstract void recibidoReporteLista(ArrayList<DatosInvocacionServicio> listaDispositivos);

    //cliente que se incluye al instanciar un objeto cliente
    protected static Cliente cliente;

    public Cliente() {
        // The field is static, so only the most recently constructed Cliente receives list
        // reports.
        cliente = this;
    }

    public static void apagar(){
        // Notifications are cancelled first. The service is unregistered only when the network is
        // not distributed.
        OperacionesSmartNetwork.solicitarAnularNotificacionesListas();
        if (!Variables.REDDISTRIBUIDA){
            try {
                OperacionesSmartNetwork.darDeBajaServicioSmartHome(servicioDoha.getId());
            } catch (IOException ex) {
                Logger.getLogger(Cliente.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Resetting the flag lets the next buscarServiciosRed query the directory again.
        solicitadaListaDS = false;
    }
    /**
     * Rastreo del Directorio de servicios para buscar un tipo de servicio
     * Devuelve la lista de servicios del tipo buscado y registra el cliente para
     * que solicite las notificaciones de cambio de tipo.
     *
     * @param tipo tipo de servicio buscado
     * @param solicitarReporteCambio si se solicitan las notificaciones de cambio
     * @return lista de servicios, o null si falla
     */
    public static ArrayList<DatosInvocacionServicio> buscarServiciosRedDirectoryService(int tipo, boolean solicitarReporteCambio) {

        // This triggers the local search, but the list returned by this method comes only from the
        // directory query.
        Service.getService().getS_interaction().searchServices();
          
        ArrayList<DatosInvocacionServicio> listaReportada = null;
        try {
            // Any exception leaves the result null, so callers must check for null.
            listaReportada = OperacionesSmartNetwork.getListaDispositivosPorTipo(tipo, solicitarReporteCambio);
        } catch (Exception E) {
        }

        return listaReportada;
    }
    /**
     * Rastreo del Directorio de servicios. Devuelve la lista de servicios del
     * directorio y solicita las notificaciones de cambio.
     *
     * @return lista de servicios, o null si falla
     */
    public static ArrayList<DatosInvocacionServicio> buscarServiciosRedSoloDS() {

        servicioDoha.getS_interaction().searchServices();

        ArrayList<DatosInvocacionServicio> listaReportada = null;
        try {
            // Passing true also subscribes this client to list change notifications.
            listaReportada = OperacionesSmartNetwork.getListaDispositivos(true);
        } catch (Exception E) {
        }

        return listaReportada;
    }


    /**
     * Rastreo de la red. Devuelve la lista del Directorio de servicios junto
     * con los servicios conocidos de cada tipo.
     *
     * @return lista de servicios encontrados
     */
    public static ArrayList<DatosInvocacionServicio> buscarServiciosRed() {

        servicioDoha.getS_interaction().searchServices();
        ArrayList<DatosInvocacionServicio> listaReportada = null;
        // The directory is queried only while the flag is false. In this file only apagar writes
        // the flag, and it writes false.
        if (!solicitadaListaDS) {
            try {
                // Passing false means no change notifications are requested.
                listaReportada = OperacionesSmartNetwork.getListaDispositivos(false);
            } catch (Exception E) {
            }
        }

        // From here on the list is never null, so the appends below work even when the directory
        // failed. This method never returns null.
        if (listaReportada==null) listaReportada= new ArrayList<DatosInvocacionServicio>();
        
        ArrayList<Service> serviceInstances;
        Iterator<Service> it;
        //luz niveles
        try {
            // Each type is looked up in its own try, so a failure for one type does not skip the
            // rest. Entries are appended without checking for duplicates, and the service id fills
            // both the device and service fields.
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_LUZNIVELES, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_LUZNIVELES, Constantes.LUZ_DIMMER));
            }
        } catch (Exception e) {
        }
//luz on-off
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_LUZ, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_LUZ, Constantes.LUZ));
            }
        } catch (Exception e) {
        }
                //enchufe
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_ENCHUFE, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_ENCHUFE, Constantes.ENCHUFE));
            }
        } catch (Exception e) {
        }
        //sensor luz
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_SENSORLUZ, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_SENSORLUZ, Constantes.SENSOR_LUMINOSIDAD));
            }
        } catch (Exception e) {
        }
        
        //presencia
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_SENSORPRESENCIA, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_SENSORPRESENCIA, Constantes.SENSOR_PRESENCIA));
            }
        } catch (Exception e) {
        }
                //ventana
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_VENTANA, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_VENTANA, Constantes.VENTANA));
            }
        } catch (Exception e) {
        }
        
        //puerta
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_PUERTA, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_PUERTA, Constantes.PUERTA));
            }
        } catch (Exception e) {
        }
        
                //persiana
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_PERSIANA, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_PERSIANA, Constantes.PERSIANA));
            }
        } catch (Exception e) {
        }
        
        //alarma
        try {
            serviceInstances = servicioDoha.getS_interaction().getKnownServices(Constantes.S_ALARMA, null);
            it = serviceInstances.iterator();
            while (it.hasNext()) {
                Service servicioDispositivo = it.next();
                listaReportada.add(new DatosInvocacionServicio(servicioDispositivo.getId(), servicioDispositivo.getId(), Constantes.S_ALARMA, Constantes.ALARMA_SONORA));
            }
        } catch (Exception e) {
        }

        // Order: directory entries first, then local services in the fixed type order above.
        return listaReportada;
    }
}
