/*
 * Takes a reading from a sensor exposed as Lectura_Sensor_Double. The constructor declares the
 * input id_vitualizado and the output Lectura. Each invoke resolves the device through SmartHome
 * and stores leerSensor's result as text in the output. It stores "error" for a null lookup, or
 * "Error. " plus the message on IOException.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Lectura_Sensor_Double;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.io.IOException;
import java.util.ArrayList;

public class OperacionLeerSensor extends SimpleOperation{

    public OperacionLeerSensor()
    {
        super();
        Param pOut = new Param("Lectura", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);
        this.setpIN(aux);
        
    }
    
    
    @Override
    public String invoke()
    {
        // The cast requires the device under this id to implement Lectura_Sensor_Double; null
        // passes the cast and is handled next.
        Lectura_Sensor_Double dispositivo = (Lectura_Sensor_Double) SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            return("Fallo en OperacionLeerSensor uuid incorrecto");
        }
        
        
	    try{
            // Every branch of this variant returns the same fixed string, so callers must read the
            // measurement from the output parameter.
            this.getParamOUT().setValue(String.valueOf(dispositivo.leerSensor()));
            return("Fallo en OperacionLeerSensor uuid incorrecto");
        }
        catch(IOException ex){
            this.getParamOUT().setValue("Error. " + ex.getMessage());
            return("Fallo en OperacionLeerSensor uuid incorrecto");
        }
    }
    
    @Override
    public String invoke (ArrayList<Param> parametros){
        
        
	// The caller's list replaces the declared inputs before id_vitualizado is read.
	super.setpIN(parametros); 
	
        Lectura_Sensor_Double dispositivo = (Lectura_Sensor_Double) SmartHome.getSmartDevice(super.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            // On a failed lookup this variant returns a fixed message rather than the output,
            // while the output itself still holds "error".
            return("Fallo en OperacionLeerSensor uuid incorrecto");
        }
      
	
        try{
            this.getParamOUT().setValue(String.valueOf(dispositivo.leerSensor()));
        }
        catch(IOException ex){
            this.getParamOUT().setValue("Error. " + ex.getMessage());
            return("Fallo en OperacionLeerSensor uuid incorrecto");
        }
        // Only the success path returns the output value, i.e. the reading rendered by
        // String.valueOf.
        return super.getParamOUT().getValue();
      
    }
}
