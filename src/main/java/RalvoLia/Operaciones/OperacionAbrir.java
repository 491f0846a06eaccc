/*
 * Opens a physical device through the Abrible capability, finding it by the id in the single input
 * "id_vitualizado". Both invoke variants store the result of abrir() as "true" or "false" in the
 * output "correcto", or "false" when no device has that id. invoke() returns a log line, while
 * invoke(parametros) returns the output value itself.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Abrible;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación de un dispositivo físico para abrirlo
 */
public class OperacionAbrir extends SimpleOperation{ 

  public OperacionAbrir() {
        //definición de los parámetros de salida
        Param pOut = new Param("correcto", "OUTPUT");
        this.setpOUT(pOut);

        //definición de los parámetros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();
        
        
         Param pIN = new Param("id_vitualizado", "INPUT");
         aux.add(pIN);
              
     
        this.setpIN(aux);

  }
     

    @Override
    public String invoke() {
     // The cast throws ClassCastException for a device that is not Abrible, and nothing here
     // catches it. An unknown id gives null, which passes the cast and is handled next.
     Abrible device = (Abrible)SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
     if(device==null){
         this.getParamOUT().setValue(String.valueOf(false));
         
         return("Fallo en OperacionAbrir uuid incorrecto");
     }
     boolean entregado = device.abrir();
     this.getParamOUT().setValue(String.valueOf(entregado));
        
       return ("OperacionAbrir sobre objeto UUID:"+ this.getParamIN("id_vitualizado").getValue());
    }

    @Override
    public String invoke(ArrayList<Param> parametros) {
       // The caller's list replaces the inputs declared in the constructor, so it must contain a
       // parameter named id_vitualizado.
       this.setpIN(parametros);
       
     Abrible device = (Abrible)SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());
     if(device==null){
         this.getParamOUT().setValue(String.valueOf(false));
         
         return(this.getParamOUT().getValue());
     }
     boolean entregado = device.abrir();
     this.getParamOUT().setValue(String.valueOf(entregado));
        
       return (this.getParamOUT().getValue());
    }

    

}
