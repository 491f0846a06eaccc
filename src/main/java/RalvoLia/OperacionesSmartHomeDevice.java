/*
 * Static helpers that make calls on smart home devices reached through the service that hosts
 * them. Every method puts the device id in a Param list under "id_vitualizado", adds any extra
 * inputs, and passes the list to OperacionesSmartNetwork.invocarOperacion. It also passes the
 * service name and id taken from DatosInvocacionServicio, plus a fixed operation name. The string
 * reply is returned as it is, read with Boolean.valueOf or Double.valueOf, or decoded from Base64
 * into a list of Accion objects. Failures become false, null or -1, except in leerSensorBool. The
 * class holds no state.
 */
package RalvoLia;

import doha.Param;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.ws4d.java.communication.protocol.http.Base64Util;

public class OperacionesSmartHomeDevice {
    /**
     * Boolean.valueOf yields true only for the reply "true" in any letter case, so any other text,
     * or a null reply, reads as false. An IOException, thrown once the retries run out, also gives
     * false, so callers cannot tell a refused request from a failed call.
     */
    public static boolean Encender(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            // Every method in this class sends the device id under this same name and as the first
            // parameter.
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "Encender", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        }  
    }
    
    /**
     * Works the same way as Encender, with the operation "Apagar"; false covers both a false reply
     * and an IOException.
     */
    public static boolean Apagar(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "Apagar", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * A false result means either that the reply was not "true" or that the call threw
     * IOException.
     */
    public static boolean isEncendido(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "isEncendido", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * Reads the "isAbierto" state, which is true only when the reply is "true" in any letter case;
     * an IOException gives false.
     */
    public static boolean isAbierto(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "isAbierto", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * The reply text is returned unconverted. The result is null when the call throws IOException.
     * It can also be null when the local dispatcher in OperacionesSmartNetwork does not recognise
     * the name, and that match is case-sensitive, so "GetDescripcion" must keep its capitals.
     */
    public static String getDescripcion(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            String salida= OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "GetDescripcion", parametros,null);
            return salida;
        } catch (IOException ex) {
            return null;
        } 
    }
    
    /**
     * Sends two inputs in order, the device id and then "Descripcion", and returns true only for a
     * "true" reply.
     */
    public static boolean setDescripcion(DatosInvocacionServicio datosInvocacion, String descripcion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param pIN2= new Param("Descripcion", "INPUT", descripcion);
            parametros.add(pIN);
            parametros.add(pIN2);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "SetDescripcion", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * Returns the raw "GetLocalizacion" reply, or null when the call throws IOException.
     */
    public static String getLocalizacion(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            String salida= OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "GetLocalizacion", parametros,null);
            return salida;
        } catch (IOException ex) {
            return null;
        } 
    }
    
    /**
     * Sends the device id followed by "Localizacion"; the result is false on an IOException or on
     * any reply other than "true".
     */
    public static boolean setLocalizacion(DatosInvocacionServicio datosInvocacion, String localizacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param pIN2= new Param("Localizacion", "INPUT", localizacion);
            parametros.add(pIN);
            parametros.add(pIN2);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "SetLocalizacion", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * Returns the raw "GetNombre" reply, or null when the call throws IOException.
     */
    public static String getNombre(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            String salida= OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "GetNombre", parametros,null);
            return salida;
        } catch (IOException ex) {
            return null;
        } 
    }
    
    /**
     * Sends the device id followed by "Nombre"; the result is false on an IOException or on any
     * reply other than "true".
     */
    public static boolean setNombre(DatosInvocacionServicio datosInvocacion, String nombre){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param pIN2= new Param("Nombre", "INPUT", nombre);
            parametros.add(pIN);
            parametros.add(pIN2);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "SetNombre", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * The reply is parsed as a double, so "21.5" gives 21.5. A non-numeric reply such as "false"
     * raises NumberFormatException, which is caught together with IOException, and both return -1.
     */
    public static double leerSensor(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            double salida= Double.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "LeerSensor", parametros,null));
            return salida;
        } catch (IOException | NumberFormatException ex) {
            return -1;
        } 
    }
    
    /**
     * Lee un sensor que únicamente devuelve un valor booleano
     * @throws IOException 
     */
    public static boolean leerSensorBool(DatosInvocacionServicio datosInvocacion) throws IOException{
        // Unlike the other methods, this one lets IOException reach the caller, so a failed call
        // stays distinct from a false reading.
        ArrayList<Param> parametros=new ArrayList<Param>();
        Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
        parametros.add(pIN);
        boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "LeerSensorBool", parametros,null));
        return salida;

    }
    
    /**
     * The int level is sent as decimal text, so 75 becomes "75"; no range check is made here.
     */
    public static boolean setNivel(DatosInvocacionServicio datosInvocacion,int nivel){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param pIN2= new Param("Nivel", "INPUT", String.valueOf(nivel));
            parametros.add(pIN);
            parametros.add(pIN2);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "SetNivel", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * The reply is parsed as a double even though setNivel sends an int. A non-numeric reply or an
     * IOException returns -1.
     */
    public static double getNivel(DatosInvocacionServicio datosInvocacion){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            parametros.add(pIN);
            
            double salida= Double.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "GetNivel", parametros,null));
            return salida;
        } catch (IOException | NumberFormatException ex) {
            return -1;
        } 
    }
    
    
    /**
     * Sends three inputs in order: the device id, the event name and the text produced by
     * accion.serializar(). The operation name sent is "AnniadirEventAction".
     */
    public static boolean registrarEventAction(DatosInvocacionServicio datosInvocacion, Accion accion, String evento){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param p2= new Param("Evento", "INPUT", evento);
            // A null accion throws NullPointerException here, and the catch below does not cover
            // it because it handles only IOException.
            Param p3 = new Param("Accion", "INPUT", accion.serializar());
            
            parametros.add(pIN);
            parametros.add(p2);
            parametros.add(p3);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "AnniadirEventAction", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * Identifies the action to remove by its identifier string plus the event name, sent after the
     * device id.
     */
    public static boolean borrarEventAction(DatosInvocacionServicio datosInvocacion, String identificadorAccion, String evento){
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param p2= new Param("Evento", "INPUT", evento);
            Param p3 = new Param("ID_Accion", "INPUT", identificadorAccion);
            
            parametros.add(pIN);
            parametros.add(p2);
            parametros.add(p3);
            
            boolean salida= Boolean.valueOf(OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "BorrarEventAction", parametros,null));
            return salida;
        } catch (IOException ex) {
            return false;
        } 
    }
    
    /**
     * Fetches the actions registered for an event. The reply is Base64 text that decodes to a
     * serialized ArrayList.
     */
    public static ArrayList<Accion> getListaEventAction(DatosInvocacionServicio datosInvocacion, String evento){
        ArrayList<Accion> lista = null;
        try {
            ArrayList<Param> parametros=new ArrayList<Param>();
            Param pIN= new Param("id_vitualizado", "INPUT", datosInvocacion.getIdDispositivo());
            Param p2= new Param("Evento", "INPUT", evento);
            
            parametros.add(pIN);
            parametros.add(p2);
            
            String temp= OperacionesSmartNetwork.invocarOperacion(datosInvocacion.getNombreServicio(), datosInvocacion.getIdServicio(), "GetEventActionList", parametros,null);
            // An empty reply or the text "false" means there is no list, so null is returned
            // without decoding.
            if(temp.equals("") || temp.equals("false")){
                return null;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decode(temp));
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The filter must be set before readObject. It admits classes in RalvoLia and its
            // subpackages, plus those directly in java.lang and java.util, and rejects every other
            // class.
            ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("RalvoLia.**;java.lang.*;java.util.*;!*"));
            
            try {
                // The cast is unchecked, so the elements are not verified to be Accion until a
                // caller reads them.
                lista = (ArrayList) ois.readObject();
            } catch (ClassNotFoundException ex) {
                System.out.println("Error serializando Array de acciones");
            }
            ois.close();
            return lista;
        } catch (IOException ex) {
            // An IOException from the call, from building the stream or from close lands here.
            // lista is still null unless readObject had already succeeded.
            return lista;
        } 
    }
}
