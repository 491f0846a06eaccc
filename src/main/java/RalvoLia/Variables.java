package RalvoLia;

/**
 * Mutable global settings; NOMBRESERVICIO and IDSERVICIO stay null until a SmartHome start method
 * sets them. REDDISTRIBUIDA is also changed through SmartHome.setDistribuido.
 */
public final class Variables {

    /**
     * Numero máximo de intentos de una operación si el mensaje de requerimiento
     * de la misma falla.
     */
    public static int NUMERO_MAXIMO_INTENTOS_OPERACION_DEFECTO = 10;
    
    /**
     * Habilitar la gestión de la distribución de los dispositivos (la busqueda y composición de gateways).
     */
    public static boolean REDDISTRIBUIDA = false;
    
    /**
     * Indica si se solicita a un gateway el ID de los dispositivos.
     */
    public static boolean SOLICITARID = true;
    
     /**
     * El nombre que tiene mi servicio doha
     */
    public static String NOMBRESERVICIO;
    
     /**
     * El ID que tiene mi servicio doha
     */
    public static String IDSERVICIO;
    
}
