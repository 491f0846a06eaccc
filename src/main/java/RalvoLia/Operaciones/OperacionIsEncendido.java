/*
 * Reports whether a device is switched on. The constructor declares the input id_vitualizado and
 * the output IsEncendido. Each invoke finds the device through SmartHome and casts it to
 * Encendible. The output then holds "true" or "false", "error" for a null lookup, or "Error. "
 * followed by the message when isEncendido throws IOException.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Encendible;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.io.IOException;
import java.util.ArrayList;

public class OperacionIsEncendido extends SimpleOperation{

    public OperacionIsEncendido()
    {
        super();
        Param pOut = new Param("IsEncendido", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);
        this.setpIN(aux);
        
    }
    
    
    @Override
    public String invoke()
    {
        // The device stored under this id must implement Encendible for the cast to succeed; null
        // passes the cast and reaches the check below.
        Encendible device = (Encendible) SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
        if(device==null){
            this.getParamOUT().setValue("error");
            return("Fallo en OperacionEncender uuid incorrecto");
        }
        
        
	    try{
            // String.valueOf gives "true" or "false"; the try exists because isEncendido declares
            // IOException.
            this.getParamOUT().setValue(String.valueOf(device.isEncendido()));
        }
        catch(IOException ex){
            this.getParamOUT().setValue("Error. " + ex.getMessage());
            return("Fallo en OperacionEncender uuid incorrecto");
        }
        
        
        return("OperacionEncender sobre objeto UUID:" + this.getParamIN("id_vitualizado").getValue());       
    }
    
    @Override
    public String invoke (ArrayList<Param> parametros){
        
        
	// The caller's list replaces the declared inputs before the lookup reads id_vitualizado.
	super.setpIN(parametros); 
	
        Encendible device = (Encendible) SmartHome.getSmartDevice(super.getParamIN("id_vitualizado").getValue());
        if(device==null){
            this.getParamOUT().setValue("error");
            return(this.getParamOUT().getValue());
        }
      
	try{
            this.getParamOUT().setValue(String.valueOf(device.isEncendido()));
        }
        catch(IOException ex){
            this.getParamOUT().setValue("Error. " + ex.getMessage());
            return(this.getParamOUT().getValue());
        }
        // Every branch returns the output value, so the caller sees "true", "false", "error" or
        // the "Error. " text directly.
        return super.getParamOUT().getValue();
      
    }
}
