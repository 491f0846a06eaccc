/*
 * Assigns a new location to a device as a remote operation. The constructor declares the inputs
 * id_vitualizado and Localizacion, plus the output Correcto. Each invoke resolves the device
 * through SmartHome, passes the second input to setLocalizacion, sets the output to "true" and
 * logs the location read back from the device. A null lookup leaves the device unchanged and sets
 * the output to "error".
 */
package RalvoLia.Operaciones;

import RalvoLia.SmartHome;
import RalvoLia.SmartHomeDevice;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

public class OperacionSetLocalizacion extends SimpleOperation{
    
    
        
    public OperacionSetLocalizacion()
    {
        super();
        Param pOut = new Param("Correcto", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);
        Param pIN2 = new Param("Localizacion", "INPUT");
        aux.add(pIN2);
        this.setpIN(aux);               
        
    }
    
    @Override
    public String invoke()
    {
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            return("Fallo en OperacionSetDescripcion uuid incorrecto");
        }
        
        
        // The location is passed through as received, with no validation in this class.
        dispositivo.setLocalizacion(this.getParamIN("Localizacion").getValue());
        this.getParamOUT().setValue("true");
        // Reading the location back from the device shows what it actually stored after the setter
        // ran.
        System.out.println("Asignada la localizacion:" + dispositivo.getLocalizacion()
                + " al dispositivo con UUID:" + dispositivo.getIdentificador());
        
        
        // get(0) refers to id_vitualizado because the constructor adds it before Localizacion.
        return("OperacionSetDescripcion sobre objeto UUID:" + this.getParamIN().get(0).getValue());
        
    }
    
    
    @Override    
    public String invoke (ArrayList<Param> parametros){
        
         
	    // The caller's list replaces the declared inputs; both names are then looked up from it.
	    super.setpIN(parametros); 
	
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(super.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            // Both outcomes return the output value, so callers of this variant receive "error" or
            // "true".
            return(this.getParamOUT().getValue());
        }
        
        
        
        dispositivo.setLocalizacion(this.getParamIN("Localizacion").getValue());
        this.getParamOUT().setValue("true");
        System.out.println("Asignada la localizacion:" + dispositivo.getLocalizacion()
                + " al dispositivo con UUID:" + dispositivo.getIdentificador());
	    return super.getParamOUT().getValue();
      
    }
    
    
}
