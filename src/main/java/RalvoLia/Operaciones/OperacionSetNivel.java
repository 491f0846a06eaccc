/*
 * Sets a numeric level on a device as a remote operation. The constructor declares the inputs
 * id_vitualizado and Nivel and the output Correcto. Each invoke resolves the device through
 * SmartHome, casts it to Nivel, parses the level text as an int and passes it to setNivel. The
 * output then holds setNivel's boolean result, "error" for a null lookup, or "Error. " plus the
 * message on IOException.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Nivel;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.io.IOException;
import java.util.ArrayList;

public class OperacionSetNivel extends SimpleOperation{
    
    public OperacionSetNivel()
    {
        super();
        Param pOut = new Param("Correcto", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("id_vitualizado", "INPUT");
        Param pIN2 = new Param("Nivel", "INPUT");
        aux.add(pIN);
        aux.add(pIN2);
        this.setpIN(aux);
        
    }
    
    
    @Override
    public String invoke()
    {
        // The device under this id must implement Nivel for the cast to succeed; null passes the
        // cast and is handled below.
        Nivel dispositivo = (Nivel) SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
        if(dispositivo==null){
            this.getParamOUT().setValue("error");
            return("Fallo en OperacionSetNivel uuid incorrecto");
        }
        
        
	    try{
            // Nivel must be a decimal integer string: "75" becomes setNivel(75), whose boolean
            // result is stored, e.g. "true". Non-numeric text throws NumberFormatException, which
            // the IOException handler below does not catch.
            boolean entregado = dispositivo.setNivel(Integer.parseInt(this.getParamIN("Nivel").getValue()));
            this.getParamOUT().setValue(String.valueOf(entregado));
        }
        catch(IOException ex){
            // The failure is both logged and placed in the output, and execution continues to the
            // normal return.
            System.out.println("Error. " + ex.getMessage());
            this.getParamOUT().setValue("Error. " + ex.getMessage());
        }
        
        
        return("OperacionEncender sobre objeto UUID:" + this.getParamIN("id_vitualizado").getValue());       
    }
    
    @Override
    public String invoke (ArrayList<Param> parametros){
        
	
	// The caller's list becomes the input set from which id_vitualizado and Nivel are read.
	super.setpIN(parametros); 
	
        Nivel dispositivo = (Nivel) SmartHome.getSmartDevice(super.getParamIN("id_vitualizado").getValue());
        
        if (dispositivo==null){
            this.getParamOUT().setValue("error");
            // A failed lookup returns a fixed message while the output holds "error".
            return "Fallo en OperacionSetNivel uuid incorrecto";
        }
        
	
        try{
            int nivel = Integer.parseInt(this.getParamIN("Nivel").getValue());
            boolean entregado = dispositivo.setNivel(nivel);
            this.getParamOUT().setValue(String.valueOf(entregado));
        }
        catch(IOException ex){
            System.out.println("Error. " + ex.getMessage());
            this.getParamOUT().setValue("Error. " + ex.getMessage());
        }
        
        // Both the success path and the IOException path reach this line, so the caller gets
        // "true", "false" or the "Error. " text.
        return super.getParamOUT().getValue();
      
    }
}
