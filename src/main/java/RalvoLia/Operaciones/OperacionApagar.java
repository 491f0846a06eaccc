/*
 * Switches off a physical device through the Encendible capability, finding it by the id in its
 * single input "id_vitualizado". Both invoke variants write the result of apagar() as "true" or
 * "false" into the output "correcto", or "false" when no device matches. invoke() returns a log
 * line, while invoke(parametros) returns the output value.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Encendible;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación de un dispositivo físico para apagarlo
 */
public class OperacionApagar extends SimpleOperation{ 
	
 public OperacionApagar(){
        //definición de los parámetros de salida
 
        Param pOut = new Param("correcto", "OUTPUT");
        this.setpOUT(pOut);

        
              

        //definición de los parámetros entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        
         
   
         Param pIN = new Param("id_vitualizado", "INPUT");
         aux.add(pIN);
 
        this.setpIN(aux);
    }
     
     

    @Override
    public String invoke() {
     // A device that is not Encendible fails this cast with ClassCastException, which is not
     // caught. A null lookup result passes the cast and is handled next.
     Encendible device = (Encendible)SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
     if(device==null){
         this.getParamOUT().setValue(String.valueOf(false));
        
         return("Fallo en OperacionEncender uuid incorrecto");
     }
     boolean entregado = device.apagar();
     this.getParamOUT().setValue(String.valueOf(entregado));
         
       return ("OperacionEncender sobre objeto UUID:"+ this.getParamIN("id_vitualizado").getValue());
    }

    @Override
    public String invoke(ArrayList<Param> parametros) {
        // The list passed in replaces the declared inputs and must hold an id_vitualizado entry
        // for the lookup.
        this.setpIN(parametros);
        
     Encendible device = (Encendible)SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
     if(device==null){
         this.getParamOUT().setValue(String.valueOf(false));
         
         return(this.getParamOUT().getValue());
     }      
     
    boolean entregado = device.apagar();
     this.getParamOUT().setValue(String.valueOf(entregado));
         
       return (this.getParamOUT().getValue());
            }

   

}
