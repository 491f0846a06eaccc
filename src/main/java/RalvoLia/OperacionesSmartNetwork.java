/*
 * Carries operations to smart home services and to the directory service registered as
 * "DirectoryService" with id "0000". invocarOperacion is the central path. A call addressed to
 * this process's own Service name and id is sent to a local Operacion class chosen by operation
 * name. Any other call goes through service discovery and is retried with 500 ms pauses until it
 * gets a non-empty reply or the attempt limit is reached. Device lists come back as Base64
 * serialized DeviceListSerializada objects, read through a class filter. Registration and removal
 * either run a distributed operation, polled up to ten times, or call the directory service,
 * depending on Variables.REDDISTRIBUIDA.
 */
package RalvoLia;

import RalvoLia.Operaciones.DarDeBajaServicioDistribuido;
import RalvoLia.Operaciones.InstanciarServicioDistribuido;
import RalvoLia.Operaciones.OperacionAbrir;
import RalvoLia.Operaciones.OperacionAnniadirEventAction;
import RalvoLia.Operaciones.OperacionApagar;
import RalvoLia.Operaciones.OperacionBorrarEventAction;
import RalvoLia.Operaciones.OperacionCerrar;
import RalvoLia.Operaciones.OperacionEncender;
import RalvoLia.Operaciones.OperacionGetDescripcion;
import RalvoLia.Operaciones.OperacionGetEventActionList;
import RalvoLia.Operaciones.OperacionGetLocalizacion;
import RalvoLia.Operaciones.OperacionGetNivel;
import RalvoLia.Operaciones.OperacionGetNombre;
import RalvoLia.Operaciones.OperacionIsAbierto;
import RalvoLia.Operaciones.OperacionIsEncendido;
import RalvoLia.Operaciones.OperacionLeerSensibilidadSensor;
import RalvoLia.Operaciones.OperacionLeerSensor;
import RalvoLia.Operaciones.OperacionLeerSensorBool;
import RalvoLia.Operaciones.OperacionSetDescripcion;
import RalvoLia.Operaciones.OperacionSetLocalizacion;
import RalvoLia.Operaciones.OperacionSetNivel;
import RalvoLia.Operaciones.OperacionSetNombre;

import doha.Param;
import doha.Service;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.ws4d.java.communication.protocol.http.Base64Util;

public class OperacionesSmartNetwork {
    /**
     * Solicita un identificador para un nuevo dispositivo
     * @return
     * @throws IOException Si no hay conectividad con el directory service
     */
    protected synchronized static String solicitarIdSmartHomeDevice() throws IOException {
        // With SOLICITARID set, the id comes from the directory service; otherwise a random id is
        // generated locally.
        if(Variables.SOLICITARID){
            return OperacionesSmartNetwork.invocarOperacion("DirectoryService", "0000", "SolicitarId", null, null);
        }
        else{
            // A random UUID has 36 characters including four hyphens; removing them leaves 32
            // hexadecimal characters.
            String result = UUID.randomUUID().toString();	
            result = result.replaceAll("-", "");
            return result;
        } 
    }
    
    /**
     * Llamada interna a invocarOperacion
     * @param nombreServicio
     * @param identificadorServicio
     * @param operacion
     * @param parametros
     * @param maxIntentos Número máximo de intentos antes de obtener un fallo, si es null se usa el valor por defecto de Variables
     * @return
     * @throws IOException 
     */
    protected static String invocarOperacion(String nombreServicio, String identificadorServicio, String operacion, ArrayList<Param> parametros, Integer maxIntentos) throws IOException{
        // Both the id and the name must match this process's Service for the local path. That path
        // skips discovery, retries and pauses, and returns whatever the local operation gives,
        // possibly null.
        if(identificadorServicio.equals(Service.getService().getId()) && nombreServicio.equals(Service.getService().getName())){
           return invocarOperacionLocal(operacion, parametros); 
        }
        
        //Pedimos al servicio de descubrimiento que busque los servicios cercanos
        Service.getService().getS_interaction().searchServices();
        
        // A null limit falls back to the default count in Variables.
        if(maxIntentos == null){
            maxIntentos=Variables.NUMERO_MAXIMO_INTENTOS_OPERACION_DEFECTO;
        }
        int intentos = 0;
        String resultado = null;
        // A null reply and an empty reply both count as a failed attempt and keep the loop going.
        while(resultado == null ||resultado.length()<1){
            //Invocamos la operación solicitada
            Service.getService().getS_interaction().searchServices();
            // The operation is invoked only when discovery currently finds the service; otherwise
            // the pass counts as a failure.
            if(Service.getService().getS_interaction().searchService(nombreServicio, identificadorServicio)){
                resultado = Service.getService().getS_interaction().invokeOperation(nombreServicio, identificadorServicio, operacion, parametros);   
            }
            
            try {
                // The pause follows every attempt, including one that got a reply, so each remote
                // call takes at least half a second.
                Thread.sleep(500);
            } catch (InterruptedException ex) {
            }
            
            // The counter is checked after each pass. With maxIntentos 3, passes run with counter
            // 0, 1, 2 and 3, and the fourth pass throws.
            if(intentos == maxIntentos){
                throw new IOException("Fallo invocando la operacion " + operacion + " en el servicio "+nombreServicio + " con id "+identificadorServicio);
            }
            intentos++;
            //Intentamos salir del problema solicitando de nuevo que nos descubran el servicio
            Service.getService().getS_interaction().searchService(nombreServicio, identificadorServicio);
        }
        return resultado;
    }
    
    /**
     * Invoca una operación sobre el servicio indicado
     * @param datosInvocavionServicio
     * @param operacion
     * @param parametros
     * @return
     * @throws IOException 
     */
    public static String invocarOperacion(DatosInvocacionServicio datosInvocavionServicio, String operacion, ArrayList<Param> parametros) throws IOException{ 
        return invocarOperacion(datosInvocavionServicio.getNombreServicio(), datosInvocavionServicio.getIdServicio(), operacion, parametros, null);
    }

    /**
     * Each call creates a new operation object for the name. Matching is case-sensitive, and an
     * unknown name returns null, which callers then read as false or failure.
     */
    private static String invocarOperacionLocal(String nombreOperacion, ArrayList<Param> parametros) {
    /*
    Invocamos a la operación correspondiente
    */
        switch(nombreOperacion){
            case "Abrir":
                return new OperacionAbrir().invoke(parametros);
            case "Apagar":
                return new OperacionApagar().invoke(parametros);
            case "Cerrar":
                return new OperacionCerrar().invoke(parametros);
            case "Encender":
                return new OperacionEncender().invoke(parametros);
            case "GetDescripcion":
                return new OperacionGetDescripcion().invoke(parametros);
            case"GetLocalizacion":
                return new OperacionGetLocalizacion().invoke(parametros);
            case "GetNivel":
                return new OperacionGetNivel().invoke(parametros);
            case "GetNombre":
                return new OperacionGetNombre().invoke(parametros);
            case "isAbierto":
                return new OperacionIsAbierto().invoke(parametros);
            case "isEncendido":
                return new OperacionIsEncendido().invoke(parametros);
            case "LeerSensibilidadSensor":
                return new OperacionLeerSensibilidadSensor().invoke(parametros);
            case "LeerSensor":
                return new OperacionLeerSensor().invoke(parametros);
            case "SetDescripcion":
                return new OperacionSetDescripcion().invoke(parametros);
            case "SetLocalizacion":
                return new OperacionSetLocalizacion().invoke(parametros);
            case "SetNivel":
                return new OperacionSetNivel().invoke(parametros);
            case "SetNombre":
                return new OperacionSetNombre().invoke(parametros);
            case "AnniadirEventAction":
                return new OperacionAnniadirEventAction().invoke(parametros);
            case "BorrarEventAction":
                return new OperacionBorrarEventAction().invoke(parametros);
            case "GetEventActionList":
                return new OperacionGetEventActionList().invoke(parametros);
            case "LeerSensorBool":
                return new OperacionLeerSensorBool().invoke(parametros);
            default:
                return null;
        }
    }
    
    /**
     * Asks the directory service for all devices, sending this service's id and name and the
     * notify flag. invokeOperation is called directly here, so neither the local shortcut nor the
     * retry loop applies. Any exception while decoding or deserializing prints a stack trace and
     * returns null.
     */
    protected static ArrayList<DatosInvocacionServicio> getListaDispositivos(boolean notificar){
        ArrayList<Param> aux = new ArrayList();
        
        Param pIN= new Param("ID_Servicio", "INPUT", Service.getService().getId());
        Param pIN2= new Param("Nombre_Serv", "INPUT", Service.getService().getName());
        Param pIN3= new Param("Notificar", "INPUT", String.valueOf(notificar));
        aux.add(pIN);
        aux.add(pIN);
        aux.add(pIN2);
        aux.add(pIN3);
        String x=Service.getService().getS_interaction().invokeOperation("DirectoryService", "0000", "ListaServicios", aux);
        try{
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decode(x));
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Same filter as the other deserializations: RalvoLia classes and its subpackages,
            // java.lang and java.util pass, and everything else is rejected.
            ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("RalvoLia.**;java.lang.*;java.util.*;!*"));
            
            DeviceListSerializada o = (DeviceListSerializada) ois.readObject();
            ois.close();
            return o.lista;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }   
    }
    
    /**
     * Same as getListaDispositivos but uses "ListaServiciosPorTipo" with the type sent as decimal
     * text. The reply's lista is returned, or null on any exception.
     */
    protected static ArrayList<DatosInvocacionServicio> getListaDispositivosPorTipo(int tipo, boolean notificar){
        ArrayList<Param> aux = new ArrayList();
        
        Param pIN= new Param("ID_Servicio", "INPUT", Service.getService().getId());
        Param pIN2= new Param("Nombre_Serv", "INPUT", Service.getService().getName());
        Param pIN3= new Param("Notificar", "INPUT", String.valueOf(notificar));
        Param pIN4= new Param("Tipo", "INPUT", String.valueOf(tipo));
        aux.add(pIN);
        aux.add(pIN2);
        aux.add(pIN3);
        aux.add(pIN4);
        String x=Service.getService().getS_interaction().invokeOperation("DirectoryService", "0000", "ListaServiciosPorTipo", aux);
        try{
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decode(x));
            ObjectInputStream ois = new ObjectInputStream(bais);
            ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("RalvoLia.**;java.lang.*;java.util.*;!*"));
            
            DeviceListSerializada o = (DeviceListSerializada) ois.readObject();
            ois.close();
            return o.lista;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }   
    }
    
    /**
     * Goes through invocarOperacion, so retries apply. An IOException prints its message and
     * returns false, and any reply other than "true" also gives false.
     */
    protected static boolean solicitarAnularNotificacionesListas(){
        ArrayList<Param> aux = new ArrayList();        
        Param pIN= new Param("ID_Servicio", "INPUT", Service.getService().getId());
        aux.add(pIN);
        try {
            return Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion("DirectoryService", "0000", "AnularNotificacionLista", aux, null));
        } catch (IOException ex) {
            System.out.println("Fallo en solicitudAnularNotificaciones: "+ex.getMessage());
            return false;
        }
    }
    
    /**
     * Da de alta un servicio en la red SmartHome
     * @param identificadorServicio
     * @param tipoServicio
     * @throws IOException 
     */
    protected static void registrarServicioSmartHome(String identificadorServicio, int tipoServicio) throws IOException{
        // The distributed path is used only when REDDISTRIBUIDA is set and the id differs from
        // this process's own service id; otherwise the device is registered through the directory
        // service.
        if(Variables.REDDISTRIBUIDA && !identificadorServicio.equals(Service.getService().getId())){
            InstanciarServicioDistribuido op=new InstanciarServicioDistribuido(identificadorServicio, String.valueOf(tipoServicio));
            boolean seguir=true;
            // Up to ten passes are made, each sleeping 500 ms before invoking, so about five
            // seconds pass before the IOException below. The loop stops at the first non-null
            // result.
            for(int iter=10; iter>0 && seguir; iter--){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
                if(op.invoke() != null){
                    //La operación está lista
                    seguir=false;
                }
            }
            if(seguir) throw new IOException("Fallo en la operacion distribuida para el servicio " + identificadorServicio);
        }
        else{
            ArrayList<Param> aux = new ArrayList();
        
            // The parameters are added in the order device id, type, service id and service name,
            // then sent with "AltaServicio".
            Param pIN= new Param("ID_Servicio", "INPUT", Variables.IDSERVICIO);
            Param pIN2= new Param("Tipo", "INPUT", String.valueOf(tipoServicio));
            Param pIN3= new Param("Nombre_Servicio", "INPUT", Variables.NOMBRESERVICIO);
            Param pIN4= new Param("ID_Dispositivo", "INPUT", identificadorServicio);
            aux.add(pIN4);
            aux.add(pIN2);
            aux.add(pIN);
            aux.add(pIN3);
            boolean acabar=true;
            while(!acabar){
                acabar=Service.getService().getS_interaction().searchService("DirectoryService", "0000");
                System.out.println("DS:"+acabar);
            }
            
            if(Boolean.getBoolean(invocarOperacion("DirectoryService", "0000", "AltaServicio", aux, null))){
                //se ha registrado correctamente
            }
        }
    }
    
    /**
     * Da de baja un servicio de la red SmartHome
     * @param identificadorServicio
     * @throws IOException 
     */
    protected static void darDeBajaServicioSmartHome(String identificadorServicio) throws IOException{
        // Unlike registration, the distributed path here depends only on REDDISTRIBUIDA and does
        // not compare the id with this process's own service id. It uses the same ten polls of 500
        // ms.
        if(Variables.REDDISTRIBUIDA){
            DarDeBajaServicioDistribuido op=new DarDeBajaServicioDistribuido(identificadorServicio);
            boolean seguir=true;
            for(int iter=10; iter>0 && seguir; iter--){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
                if(op.invoke() != null){
                    //La operación está lista
                    seguir=false;
                }
            }
            if(seguir) throw new IOException("Fallo en la operacion distribuida para el servicio " + identificadorServicio);
        }
        else{
            ArrayList<Param> aux = new ArrayList();
            // Only the device id is sent, with the operation "DarServicioDeBaja"; an IOException
            // from invocarOperacion reaches the caller.
            Param pIN= new Param("ID_Dispositivo", "INPUT", identificadorServicio);
            aux.add(pIN);
            if(Boolean.getBoolean(invocarOperacion("DirectoryService", "0000", "DarServicioDeBaja", aux, null))){}
        }
    }
}
