/*
 * Exposes a device's name as a remote operation. The constructor declares one input,
 * id_vitualizado, and one output, Nombre. Both invoke variants look the device up through
 * SmartHome and write either its name or "error" into that output parameter.
 */
package RalvoLia.Operaciones;

import RalvoLia.SmartHome;
import RalvoLia.SmartHomeDevice;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

public class OperacionGetNombre extends SimpleOperation{
    
    public OperacionGetNombre()
    {
        super();
        Param pOut = new Param("Nombre", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);
        this.setpIN(aux);
        
    }
    
    @Override
    public String invoke()
    {
        // The lookup runs on each call, so the output holds the name at invocation time, not at
        // construction.
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            return("Fallo en OperacionGetDescripcion uuid incorrecto");
        }
        
        // String.valueOf turns a null name into the text "null" instead of throwing.
        this.getParamOUT().setValue(String.valueOf(dispositivo.getNombre()));
        return("Fallo en OperacionGetDescripcion uuid incorrecto");        
    }
    
        
            
    @Override    
    public String invoke (ArrayList<Param> parametros){
        
        
	// The caller's list replaces the declared inputs, and the lookup below reads id_vitualizado
	// from it.
	super.setpIN(parametros); 
	
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(super.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            // Both branches return the output value, so callers of this variant get either "error"
            // or the device name.
            return(this.getParamOUT().getValue());
        }
        
        this.getParamOUT().setValue(String.valueOf(dispositivo.getNombre()));
	return super.getParamOUT().getValue();
      
    }
	
    
    
}
