/*
 * Common base for every device: it stores type, address and descriptive fields. On construction it
 * registers the device with OperacionesSmartNetwork and adds it to the SmartHome registry, keyed
 * by its address. The address doubles as the identifier returned by getIdentificador.
 */
package RalvoLia;

import RalvoLia.Interfaces.Dispositivos.Int_HomeDevice;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SmartHomeDevice implements Int_HomeDevice{
    
    private String nombre;
    private int tipo;
    private String localizacion;
    private String descripcion;
    private String direccion;

    
    public SmartHomeDevice(int tipo, String direccion){
        this.tipo = tipo;
        this.direccion = direccion; 
        // A registration failure is only logged; the device is still added to SmartHome below.
        try {
            //Registrar servicio del dispositivo
            OperacionesSmartNetwork.registrarServicioSmartHome(this.direccion,this.tipo);
        } catch (IOException ex) {
            Logger.getLogger(SmartHomeDevice.class.getName()).log(Level.SEVERE, null, ex);
        }
        SmartHome.anniadirSmartDevice(this);
    }
    
    public SmartHomeDevice(int tipo) throws IOException {

        this.tipo = tipo;
        
        //Solicitar ID y registrar servicio del dispositivo
        this.direccion = OperacionesSmartNetwork.solicitarIdSmartHomeDevice();

        // The address was obtained from the network just above. If that request or this
        // registration fails, the IOException propagates and the device is never added to
        // SmartHome.
        OperacionesSmartNetwork.registrarServicioSmartHome(this.direccion,tipo);
        SmartHome.anniadirSmartDevice(this);
    }
    
    @Override
    protected void finalize(){
        // When the object is finalized it is removed from SmartHome, which also deregisters it if
        // it was still in the map.
        SmartHome.borrarSmartDevice(this);
    }

    @Override
    public String getIdentificador() {
        return this.direccion;
    }

    @Override
    public String getNombre() {
        return this.nombre;
    }

    @Override
    public int getTipo() {
        return this.tipo;
    }

    @Override
    public String getLocalizacion() {
        return this.localizacion;
    }

    @Override
    public String getDescripcion() {
        return this.descripcion;
    }

    @Override
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public void setLocalizacion(String localizacion) {
        this.localizacion = localizacion;
    }

    @Override
    public void setdescripcion(String Descripción) {
        this.descripcion = Descripción;
    }
}
