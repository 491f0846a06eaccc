/*
 * Holds the process-wide device registry and the single doha Service, both in static fields.
 * Either iniciar (gateway) or iniciarComoClienteAndroid (client) must run first. Each creates a
 * fresh device map and service, adds its operations, starts the service, searches for peers and
 * registers itself with OperacionesSmartNetwork. Device constructors then add themselves through
 * anniadirSmartDevice, and getSmartDevice looks them up by identifier. apagar shuts down, choosing
 * the client or gateway path from Variables.NOMBRESERVICIO.
 */
package RalvoLia;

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
import RalvoLia.Operaciones.OperacionRecibirReporteCambioLista;
import RalvoLia.Operaciones.OperacionSetDescripcion;
import RalvoLia.Operaciones.OperacionSetLocalizacion;
import RalvoLia.Operaciones.OperacionSetNivel;
import RalvoLia.Operaciones.OperacionSetNombre;

import FenbeVel.operacionGateway;

import doha.Service;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SmartHome{
    
    /**
     * Keyed by device identifier; insertion order is kept, so apagar deregisters devices in the
     * order they were added. Null until one of the start methods runs.
     */
    private static LinkedHashMap<String,SmartHomeDevice> dispositivosSmartHome;

    /**
     * Replaced, not reused, by each start method; the operations added to it must all be in place
     * before initservice is called.
     */
    private static Service servicioDoha;
    
    /**
     * Método para iniciar el servicio SmartHome en modo SERVIDOR o COMPUESTO
     */
    public static void iniciar(){
        //alamcen de dispositivos
        dispositivosSmartHome = new LinkedHashMap<>();
        ///////////////////Configuracion Doha/////////////////
        
        //creo servicio doha
        servicioDoha = Service.getServiceFactory(2);
        // Gateway start; calling it again replaces the previous device map and service object.
        servicioDoha.setName("ServicioGateway");
        
        // Random service id: the UUID text is 36 chars with 4 dashes, so stripping the dashes
        // leaves 32 hex chars and the substring keeps them all, giving "gw" plus 32 chars, 34 in
        // total.
        String nombreserv = UUID.randomUUID().toString();
        nombreserv = nombreserv.replaceAll("-", "");
        nombreserv = nombreserv.substring(0,32);

        servicioDoha.setId("gw"+nombreserv);
        
        //guardo los parametros del servicio doha en variables
        Variables.NOMBRESERVICIO = servicioDoha.getName();
        // These globals are what apagar reads: NOMBRESERVICIO picks client or gateway shutdown,
        // and IDSERVICIO is the id the gateway deregisters last.
        Variables.IDSERVICIO = servicioDoha.getId();
        System.out.println("Iniciando Servicio con ID:"+servicioDoha.getId());

        //creo las operaciones de mi servicio
        //------------------------------------
        //encender
        OperacionEncender op = new OperacionEncender();
        // Each operation object gets its name before addOp, and all twenty are added before
        // initservice starts the service below.
        op.setName("Encender");
        servicioDoha.addOp(op);
        //apagar
        OperacionApagar op2 = new OperacionApagar();
        op2.setName("Apagar");
        servicioDoha.addOp(op2);
        //Set Nivel
        OperacionSetNivel op5 = new OperacionSetNivel();
        op5.setName("SetNivel");
        servicioDoha.addOp(op5);
        //isEncendido
        OperacionIsEncendido op3 = new OperacionIsEncendido();
        op3.setName("isEncendido");
        servicioDoha.addOp(op3);
        //Get Nivel
        OperacionGetNivel op4 = new OperacionGetNivel();
        op4.setName("GetNivel");
        servicioDoha.addOp(op4);
        
        //Set Descripcion
        OperacionSetDescripcion op8 = new OperacionSetDescripcion();
        op8.setName("SetDescripcion");
        servicioDoha.addOp(op8);
        //Get Descripcion
        OperacionGetDescripcion op7 = new OperacionGetDescripcion();
        op7.setName("GetDescripcion");
        servicioDoha.addOp(op7);
        
        //leer sensibilidad sensor
        OperacionLeerSensibilidadSensor op6 = new OperacionLeerSensibilidadSensor();
        op6.setName("LeerSensibilidadSensor");
        servicioDoha.addOp(op6);
        
       //leer sensor
        OperacionLeerSensor op9 = new OperacionLeerSensor();
        op9.setName("LeerSensor");
        servicioDoha.addOp(op9);
        
        //SetLocalizacion
        OperacionSetLocalizacion op10 = new OperacionSetLocalizacion();
        op10.setName("SetLocalizacion");
        servicioDoha.addOp(op10);
        
        //GetLocalizacion
        OperacionGetLocalizacion op11 = new OperacionGetLocalizacion();
        op11.setName("GetLocalizacion");
        servicioDoha.addOp(op11);
        
        //GetNombre
        OperacionGetNombre op12 = new OperacionGetNombre();
        op12.setName("GetNombre");
        servicioDoha.addOp(op12);
        
        //SetNombre
        OperacionSetNombre op13 = new OperacionSetNombre();
        op13.setName("SetNombre");
        servicioDoha.addOp(op13);
        
        //AnniadirEventAction
        OperacionAnniadirEventAction op14 = new OperacionAnniadirEventAction();
        op14.setName("AnniadirEventAction");
        servicioDoha.addOp(op14);
        
        //isAbierto
        OperacionIsAbierto op15 = new OperacionIsAbierto();
        op15.setName("isAbierto");
        servicioDoha.addOp(op15);
                
        //Abrir
        OperacionAbrir op16 = new OperacionAbrir();
        op16.setName("Abrir");
        servicioDoha.addOp(op16);
        
        //Cerrar
        OperacionCerrar op17 = new OperacionCerrar();
        op17.setName("Cerrar");
        servicioDoha.addOp(op17);
        
        //BorrarEventAction
        OperacionBorrarEventAction op18 = new OperacionBorrarEventAction();
        op18.setName("BorrarEventAction");
        servicioDoha.addOp(op18);
        
        //GetEventActionList
        OperacionGetEventActionList op19 = new OperacionGetEventActionList();
        op19.setName("GetEventActionList");
        servicioDoha.addOp(op19);
        
        //leer sensor bool
        OperacionLeerSensorBool op20 = new OperacionLeerSensorBool();
        op20.setName("LeerSensorBool");
        servicioDoha.addOp(op20);    
        
        ////////////////////////////////////
        //Inicio el servicio.
        servicioDoha.initservice();
        //busco y conecto con otros servicios
        Service.getService().getS_interaction().searchServices();
        
        //registro el servicio SmartHome
        try {
            // Registration runs after the service is started and peers are searched. An
            // IOException is only printed, so iniciar returns normally even when the gateway is
            // not registered.
            OperacionesSmartNetwork.registrarServicioSmartHome(Service.getService().getId(),Constantes.GATEWAY);
        } catch (IOException ex) {
            System.out.println("Error registrando servicio: "+ex.getMessage());
        }
    }
    
    /**
     * Método para iniciar el servicio SmartHome en modo cliente
     */
    public static boolean iniciarComoClienteAndroid(String dir, String ruta, int time){
        //alamcen de dispositivos
        dispositivosSmartHome = new LinkedHashMap<>();
        ///////////////////Configuracion Doha/////////////////
        
        //creo servicio doha
        servicioDoha = Service.getServiceFactory(2);
        // Client start; returns true only if the registration at the end succeeds. A non-null dir
        // is used verbatim as the service id.
        servicioDoha.setName("ServicioCliente");
        
                
        if(dir != null){
            servicioDoha.setId(dir);
        }
        else{
            // Same 32-char derivation as the gateway, prefixed with "cliente", giving a 39-char
            // id.
            String str = UUID.randomUUID().toString();
            str = str.replaceAll("-", "");
            str = str.substring(0,32);
            servicioDoha.setId("cliente"+str);
        }
        //guardo los parametros del servicio doha en variables
        Variables.NOMBRESERVICIO = servicioDoha.getName();
        // The name ServicioCliente stored just above is what later makes apagar take the
        // Cliente.apagar path.
        Variables.IDSERVICIO = servicioDoha.getId();

        //Creo el composite por defecto
        servicioDoha.setCompositionMap(File.separator+"mnt"+File.separator+"sdcard"+File.separator+"doha"+File.separator+"CompositionMap.xml");
        
        // The default composition map path set just above is kept only when ruta is null;
        // otherwise ruta replaces it.
        if(ruta != null){
            servicioDoha.setCompositionMap(ruta);
        }
        
        //creo las operaciones de mi servicio
        //------------------------------------
        //Reportar cambio lista
        OperacionRecibirReporteCambioLista op = new OperacionRecibirReporteCambioLista();
        op.setName("ReportarCambioLista");
        servicioDoha.addOp(op);

                
        // The same operationGateway class is added twice under two names, so each name is handled
        // by its own instance.
        operacionGateway op1 = new operacionGateway();
        op1.setName("OperacionGateway");
        servicioDoha.addOp(op1);
        
        operacionGateway op2 = new operacionGateway();
        op2.setName("OperacionDirectoryService");
        servicioDoha.addOp(op2);
        
        // Started only after all three operations are added.
        servicioDoha.initservice();

        //busco y conecto con otros servicios
        Service.getService().getS_interaction().searchServices();
        
        //espero un tiempo prudencial para que se complete la composicion del servicio
        try {
            // time is a wait in milliseconds for composition to finish before registering; a
            // negative value makes Thread.sleep throw IllegalArgumentException, which is not
            // caught here.
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            // An interrupt is logged and the method still goes on to register.
            Logger.getLogger(SmartHome.class.getName()).log(Level.SEVERE, null, ex);
        }
        //registro el servicio Cliente
        try {
            OperacionesSmartNetwork.registrarServicioSmartHome(servicioDoha.getId(),Constantes.CLIENTE);
            return true;
        } catch (IOException ex) {
            System.out.println("Error registrando servicio: "+ex.getMessage());
            // A registration failure is printed and reported as false rather than thrown.
            return false;
        }
    }
    
    /**
     * Apaga el servicio
     */
    public static void apagar(){
        // Requires a start method to have run first: NOMBRESERVICIO is null before that, and the
        // equals call would throw NullPointerException.
        if(    Variables.NOMBRESERVICIO.equals("ServicioCliente")   )
            Cliente.apagar();
        else{
            //doy de baja a los dispositivos controlados por el serivcio
            try {
                // Each device is deregistered in its own try, so one failure is logged and the
                // loop moves on to the next; the devices stay in the map.
                Iterator<SmartHomeDevice> it = dispositivosSmartHome.values().iterator();
                for(;it.hasNext();)
                    try {
                        OperacionesSmartNetwork.darDeBajaServicioSmartHome(it.next().getIdentificador());
                    } catch (IOException ex) {
                        Logger.getLogger(SmartHome.class.getName()).log(Level.SEVERE, null, ex);
                    }
                //doy uno mismo de baja
                OperacionesSmartNetwork.darDeBajaServicioSmartHome(Variables.IDSERVICIO);
            } catch (IOException ex) {
                // Only a failure to deregister the service itself reaches this outer handler.
                Logger.getLogger(SmartHome.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Añade un dispositivo a mi gateway
     * @param nodo 
     */
    protected static boolean anniadirSmartDevice(SmartHomeDevice nodo){
        // Called from each SmartHomeDevice constructor. A device whose identifier is already
        // present replaces the old entry. If no start method has run, the map is null; the
        // NullPointerException is caught and false is returned, so the device is not tracked.
        try{
            dispositivosSmartHome.put(nodo.getIdentificador(),nodo);
            System.out.println("Dispositivo agregado con uuid: "+nodo.getIdentificador()+" tipo:"+nodo.getTipo());
            return true;
        }catch(Exception x){
            return false;
        }
    }
    
    /**
     * Borra un dispositivo
     * @param nodo 
     */
    public static void borrarSmartDevice(SmartHomeDevice nodo){
        // Deregistration happens only when the device was actually in the map, so removing an
        // unknown or already removed device sends nothing to the network. The message below prints
        // in every case.
        if (dispositivosSmartHome.remove(nodo.getIdentificador())!= null){
            try {
                OperacionesSmartNetwork.darDeBajaServicioSmartHome(nodo.getIdentificador());
            } catch (IOException ex) {
                System.out.println(ex.getMessage());
            }
        }
        System.out.println("Dispositivo borrado con uuid: "+nodo.getIdentificador());
    }
    
    /**
     * Devuelve un dispositivo
     * @param id
     * @return el dispositivo con id = id
     */
    public static SmartHomeDevice getSmartDevice(String id){
         // Returns null for an unknown id.
         return dispositivosSmartHome.get(id);
    }
    /**
     * Establece la variable redDistribuida a modo
     * @param modo 
     */
    public static void setDistribuido(Boolean modo){
        // Auto-unboxing means a null modo throws NullPointerException.
        Variables.REDDISTRIBUIDA = modo;
    }
}
