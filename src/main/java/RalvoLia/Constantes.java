/*
 * Holds the shared string names of services, operations, input and output parameters and WSDL
 * events, plus the integer service type codes, so that every device builds and invokes operations
 * with the same keys. Accion falls back to PE_ID_VIRTUALIZADO as its only parameter when it is
 * built without parameters. Cliente.buscarServiciosRed pairs each S_ service name with a type code
 * when it collects known services, for example S_LUZNIVELES with LUZ_DIMMER. Several constants
 * hold the same text under different names, so renaming one value changes the key for every
 * operation that uses it.
 */
package RalvoLia;

/**
 * Clase Constantes, implementa todas las constantes que se usan para la creación de los servicios para poder acceder a las operaciones  desde todos los dispositivos. Estan creadas como 
 * String para el usuario, y la formación completa, es decir, NombreOperacion, NombreParametro para no tener que declarar distintas
 * variables y evitar errores.
 * 
 */
public class Constantes {

    /**
     * Kept as a String so the leading zeros of the directory id survive; as an int it would
     * collapse to 0.
     */
    public static final String IDDEFECTO_S_DIRECTORIO="0000";
    
    
    //Definición de los nombres de los Servicios
    public static final String S_DIRECTORIO="DirectoryService";
    public static final String S_GATEWAY="ServicioGateway";
    /**
     * Each S_ value is the name passed to getKnownServices in Cliente.buscarServiciosRed; a
     * service registered under a different spelling would not be found.
     */
    public static final String S_LUZ = "ServicioLuz";
    public static final String S_ENCHUFE = "ServicioEnchufe";
    public static final String S_SENSORLUZ = "ServicioSensorLuminosidad";    
    public static final String S_LUZNIVELES="ServicioLuzDimmable";
    public static final String S_SERVICEFACTORY = "ServieFactory";
    public static final String S_PUERTA="ServicioPuerta";
    public static final String S_ALARMA = "ServicioAlarma";
    public static final String S_VENTANA="ServicioVentana";
    public static final String S_PERSIANA="ServicioPersiana";
    public static final String S_SENSORPRESENCIA ="ServicioSensorPresencia";
    public static final String S_CLIENTE="ServicioCliente";
    
        
    // Definición de los metodos comunes a todos los dispositivos Virtualizados
    public static final String PE_ID_VIRTUALIZADO  = "id_vitualizado";
    
    //ENCENDER
    public static final String OP_ENCENDER = "Encender";
    /**
     * Every per-operation _ID key below holds the same text as PE_ID_VIRTUALIZADO, so all device
     * operations identify the target device through one parameter name.
     */
    public static final String PE_OP_ENCENDER_ID = "id_vitualizado";
            
    //APAGAR
    public static final String OP_APAGAR = "Apagar";
    public static final String PE_OP_APAGAR_ID = "id_vitualizado";
    
    //SET NIVEL
    public static final String OP_SETNIVEL = "SetNivel";
    public static final String PE_OP_SETNIVEL_ID = "id_vitualizado";
    /**
     * Accion turns every parameter into a Param of type "String", so the level travels as text,
     * e.g. 50 is sent as "50".
     */
    public static final String PE_OP_SETNIVEL_NIVEL = "Nivel";
    
    //GET DESCRIPCION
    public static final String OP_GETDESCRIPCION = "GetDescripcion";
    public static final String PE_OP_GETDESCRIPCION_ID = "id_vitualizado";
        //salida
    public static final String PS_OP_GETDESCRIPCION_DESCRIPCION = "Descripcion";

    
    //GET NIVEL
    public static final String OP_GETNIVEL = "GetNivel";
    public static final String PE_OP_GETNIVEL_ID = "id_vitualizado";
    
    //SET DESCRIPCION
    public static final String OP_SETDESCRIPCION = "SetDescripcion";
    /**
     * Same text as the Descripcion output of GetDescripcion, so one name serves both the written
     * and the read value.
     */
    public static final String PE_OP_SETDESCRIPCION_DESCRIPCION = "Descripcion";
    public static final String PE_OP_SETDESCRIPCION_ID = "id_vitualizado";
    
    //isEncendido
    public static final String OP_ISENCENDIDO="isEncendido";
    public static final String PE_OP_ISENCENDIDO_ID = "id_vitualizado";
    
    //LeerSensibilidadSensor
    public static final String OP_LERRSENSIBILIDADSENSOR="LeerSensibilidadSensor";
    public static final String PE_OP_LERRSENSIBILIDADSENSOR_ID = "id_vitualizado";
    
    //LeerSensor
    public static final String OP_LEERSENSOR="LeerSensor";
    public static final String PE_OP_LEERSENSOR_ID = "id_vitualizado";
    
    //LeerSensorBool
    public static final String OP_LEERSENSORBOOL="LeerSensorBool";
    public static final String PE_OP_LEERSENSORBOOL_ID = "id_vitualizado";
    
    //GetLocalizacion
    public static final String OP_GETLOCALIZACION="GetLocalizacion";
    public static final String PE_OP_GETLOCALIZACION_ID = "id_vitualizado";
    
    //SetLocalizacion
    public static final String OP_SETLOCALIZACION="SetLocalizacion";
    public static final String PE_OP_SETLOCALIZACION_ID = "id_vitualizado";
    public static final String  PE_OP_SETLOCALIZACION_LOCALIZACION="Localizacion";
    
    //SetNombre
    public static final String OP_SETNOMBRE="SetNombre";
    public static final String PE_OP_SETNOMBRE_ID = "id_vitualizado";
    public static final String PE_OP_SETNOMBRE_NOMBRE = "Nombre";
    
    //GetNombre
    public static final String OP_GETNOMBRE="GetNombre";
    public static final String PE_OP_GETNOMBRE_ID = "id_vitualizado";

    // Definición de los metodos comunes a todos los servicios de eventos-Acción
    
    //AnniadirEventAction
	public static final String OP_ANNIADIREVENTACTION = "AnniadirEventAction";
	/**
	 * The event-action operations share the id key with the device operations and add their own
	 * keys for the event and the action.
	 */
	public static final String PE_OP_ANNIADIREVENTACTION_ID = "id_vitualizado";
	public static final String PE_OP_ANNIADIREVENTACTION_EVENTO = "Evento";
	/**
	 * Parameter values are strings only, so an Accion can be carried here in the Base64 text form
	 * that Accion.serializar produces.
	 */
	public static final String PE_OP_ANNIADIREVENTACTION_ACCION = "Accion";
	
	//BorrarEventAction
	public static final String OP_BORRAREVENTACTION = "BorrarEventAction";
	public static final String PE_OP_BORRAREVENTACTION_ID = "id_vitualizado";
	public static final String PE_OP_BORRAREVENTACTION_EVENTO = "Evento";
	/**
	 * Accion.getId builds action ids as operation name, "-" and device id; for example Encender on
	 * device "7" gives "Encender-7".
	 */
	public static final String PE_OP_BORRAREVENTACTION_IDACCION = "ID_Accion";

	
	//GetEventActionList
	public static final String OP_GETEVENTACTIONLIST = "GetEventActionList";
	public static final String PE_OP_GETEVENTACTIONLIST_ID = "id_vitualizado";
	/**
	 * GetEventActionList takes only the device id and an event name, so it lists actions per
	 * event, not all at once.
	 */
	public static final String PE_OP_GETEVENTACTIONLIST_EVENTO = "Evento";
	
	//isAbierto
    public static final String OP_ISABIERTO="isAbierto";
    public static final String PE_OP_ISABIERTO_ID = "id_vitualizado";
	
	//Abrir
        public static final String OP_ABRIR = "Abrir";
        public static final String PE_OP_ABRIR_ID = "id_vitualizado";
	
	//Cerrar
        public static final String OP_CERRAR= "Cerrar";
        public static final String PE_OP_CERRAR_ID = "id_vitualizado";

	//SolicitarId
	    public static final String OP_SOLICITARID = "SolicitarId";
	
	//DarServicioDeBaja
	    public static final String OP_DARSERVICIOBAJA = "DarServicioDeBaja";
	
	//VincularServicio
		public static final String OP_VINCULARSERVICIO = "VincularServicio";
		
	//DesvincularServicio
	    public static final String OP_DESVINCULARSERVICIO = "DesvincularServicio";
		
	//AltaServicio
	    public static final String OP_ALTASERVICIO = "AltaServicio";
		
	//AnularNotificacionesLista
		public static final String OP_ANULARNOTIFICACIONESLISTA = "AnularNotificacionLista";
		/**
		 * Identifies the service whose list-change notifications are cancelled; Cliente.apagar
		 * requests this cancellation before it unregisters.
		 */
		public static final String PE_OP_ANULARNOTIFICACIONESLISTA_IDSERVICIO = "ID_Servicio";
		
		
	//ListaServicios
		public static final String OP_LISTASERVICIOS = "ListaServicios";
		public static final String PE_OP_LISTASERVICIOS_IDSERVICIO = "ID_Servicio";
		public static final String PE_OP_LISTASERVICIOS_NOMBRESERVICIO = "Nombre_Serv";
		/**
		 * Asks the directory to also report later list changes; Cliente asks for them in
		 * buscarServiciosRedSoloDS and not in buscarServiciosRed.
		 */
		public static final String PE_OP_LISTASERVICIOS_NOTIFICAR = "Notificar";
		
	//ListaServiciosPorTipo
		public static final String OP_LISTASERVICIOSPORTIPO= "ListaServiciosPorTipo";
		public static final String PE_OP_LISTASERVICIOSPORTIPO_IDSERVICIO = "ID_Servicio";
		public static final String PE_OP_LISTASERVICIOSPORTIPO_NOMBRESERVICIO = "Nombre_Serv";
		public static final String PE_OP_LISTASERVICIOSPORTIPO_NOTIFICAR = "Notificar";
		/**
		 * Carries one of the integer codes below as text, e.g. LUZ is sent as "205".
		 */
		public static final String PE_OP_LISTASERVICIOSPORTIPO_TIPO = "Tipo";
		
	//SolicitarDatosInvocacionServicio
		public static final String OP_SOLICITARDATOSINVOCACIONSERVICIO= "SolicitarDatosInvocacionServicio";
		public static final String PE_OP_SOLICITARDATOSINVOCACIONSERVICIO_IDSERVICIO= "ID_Servicio";
		
	//GenerarServicio
		public static final String OP_GENERARSERVICIO = "GenerarServicio";
		/**
		 * Unlike the device operations, the factory operations name their id parameter "id", not
		 * "id_vitualizado".
		 */
		public static final String PE_OP_GENERARSERVICIO_ID = "id";
		public static final String PE_OP_GENERARSERVICIO_TIPO = "TipoServicio";
		public static final String PE_OP_GENERARSERVICIO_GWID = "GatewayId";
		public static final String PE_OP_GENERARSERVICIO_SERVICENAME = "ServiceName";
		
	//EliminarServicio
		public static final String OP_ELIMINARSERVICIO = "EliminarServicio";
		public static final String PE_OP_ELIMINARSERVICIO_ID = "id";
		
	//ReportarCambioLista
		public static final String OP_RECIBIRREPORTARCAMBIOLISTA= "ReportarCambioLista";
		/**
		 * Cliente.recibirNotificacionCambioLista receives this type and uses it to ask the
		 * directory for the list filtered by that type.
		 */
		public static final String PE_OP_RECIBIRREPORTECAMBIOLISTA_TIPO = "TipoServicio";
	
    //TIPOS
    public static final int DEVICEDIRECTORY=0; // DeviceDirectory
    /**
     * Codes 0 to 2 are system roles, kept apart from the device codes that start at 200.
     */
    public static final int GATEWAY=1; // Gateway
    public static final int CLIENTE=2; // Cliente (dispositivo)

    /**
     * Device codes run 200 to 217 with no gaps. Codes without a trailing service comment, such as
     * this one, have no S_ name above and are not collected by Cliente.buscarServiciosRed.
     */
    public static final int  INTERRUPTOR=200;
    public static final int  INTERRUPTOR_NIVELES=201;
    public static final int  CONTROL_REMOTO=202;
    public static final int  PUERTA=203;                //  ServicioPuerta
    public static final int  CERRADURA=204;
    public static final int  LUZ=205;                   //  ServicioLuz
    public static final int  LUZ_DIMMER=206;            //  ServicioLuzDimmable
    public static final int  SENSOR_LUMINOSIDAD=207;    //  ServicioSensorLuminosidad
    public static final int  SENSOR_PRESENCIA=208;      //  ServicioSensorPresencia
    public static final int  SENSOR_TEMPERATURA=209;
    public static final int  CALEFACCION_AIREACONDICIONADO=210;
    public static final int  PERSIANA=211;              //  ServicioPersiana
    public static final int  CONTROL_PERSIANA=212;
    public static final int  VENTANA=213;               //  ServicioVentana
    public static final int  SENSOR_PRESION=214;
    public static final int  CONTROL_VENTANA=215;
    public static final int  ALARMA_SONORA=216;         //  ServicioAlarma
    public static final int  ENCHUFE=217;               //  ServicioEnchufe
    
    /**
     * Takes 218, the value right after ENCHUFE (217), so it cannot match a device code; a new
     * device type needs a value other than 218.
     */
    public static final int  TODOS=218;    

//*******************************************************************************************************    
// Constantes para los eventos en la WSDL de los servicos
    public static final String EVENT_ONPUSHON="onPushOn";
    /**
     * The alert events come as a start and stop pair, and onSetNivel is named after the SetNivel
     * operation.
     */
    public static final String EVENT_ONPUSHOFF="onPushOff";
    public static final String EVENT_ONALERT="onAlert";
    public static final String EVENT_ONALERTSTOP="onAlertStop";
    public static final String EVENT_ONSETNIVEL="onSetNivel";
    
//*******************************************************************************************************
    
    
}
