package RalvoLia.Operaciones;

import RalvoLia.Cliente;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación remota que recibe el aviso de un cambio en la lista de un tipo de servicio
 * y se lo entrega al Cliente.
 */
public class OperacionRecibirReporteCambioLista extends SimpleOperation{

    
    public OperacionRecibirReporteCambioLista()
    {
        super();
        Param pOut = new Param("correcto", "OUTPUT");
        this.setpOUT(pOut);
        
        ArrayList<Param> aux = new ArrayList<Param>();
        Param pIN = new Param("TipoServicio", "INPUT");
        aux.add(pIN);
        this.setpIN(aux);
        
        
    }
    
    @Override
    public String invoke()
    {
        // TipoServicio must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException and the output is never set to "true".
        Cliente.recibirNotificacionCambioLista(Integer.parseInt(this.getParamIN("TipoServicio").getValue()));
        
        // "true" only means the Cliente call returned without throwing.
        this.getParamOUT().setValue("true");
        return this.getParamOUT().getValue();
    }
    
}
