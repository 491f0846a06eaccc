/*
 * Abstract switch base that keeps one remote action and fires it on a push. registrarAccionOnPush
 * records the target service data and operation name, overwriting any earlier pair. onPush later
 * sends that operation through OperacionesSmartNetwork.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.Interfaces.Funcionalidades.Pulsable;
import RalvoLia.OperacionesSmartNetwork;
import RalvoLia.SmartHomeDevice;

import doha.Param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Interruptor extends SmartHomeDevice implements Pulsable{
    
    /**
     * Null until registrarAccionOnPush is called; while null, onPush does nothing.
     */
    private DatosInvocacionServicio datosInvocacionOnPush;
    private String nombreOperacionOnPush; 
    
    public Interruptor(int tipo, String direccion) {
        super(tipo, direccion);
    }
    
    public Interruptor(String direccion) {
        super(Constantes.INTERRUPTOR,direccion);
    }
    
    /**
     * Ejecuta la accion al pulsar el interruptor
     */
    public final void onPush(){
        if(datosInvocacionOnPush == null)
            return;
        // When the service id equals the device id, the target is the service itself and no
        // parameters are sent. Otherwise the device is a virtualised one hosted by that service,
        // and its id goes in the id_vitualizado String parameter.
        if(datosInvocacionOnPush.getIdServicio().equals(datosInvocacionOnPush.getIdDispositivo()))
            try{
                OperacionesSmartNetwork.invocarOperacion(datosInvocacionOnPush,nombreOperacionOnPush,null);
            }
            catch(IOException ex){
                // Invocation failures are logged at SEVERE and not rethrown, so a push never
                // propagates IOException to the caller.
                Logger.getLogger(Interruptor.class.getName()).log(Level.SEVERE, null, ex);
            }
        else
            try{
                Param p = new Param("id_vitualizado","String",datosInvocacionOnPush.getIdDispositivo());
                ArrayList <Param> params = new ArrayList<>();
                params.add(p);
                OperacionesSmartNetwork.invocarOperacion(datosInvocacionOnPush,nombreOperacionOnPush,params);
            }
            catch(IOException ex){
                Logger.getLogger(Interruptor.class.getName()).log(Level.SEVERE, null, ex);
            }
    }
    
    /**
     * Registra la accion a ejecuar al pulsar el interruptor
     * @param datosInvocacionServicio Datos del servicio que alberga el dispositivo o dispositivo virtualizado al que invocar
     * @param nombreOperacion Nombre de la operación a invocar.
     */
    public final void registrarAccionOnPush(DatosInvocacionServicio datosInvocacionServicio,String nombreOperacion){
        this.datosInvocacionOnPush = datosInvocacionServicio;
        this.nombreOperacionOnPush = nombreOperacion;
     }
}
