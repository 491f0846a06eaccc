package RalvoLia.Operaciones;

import doha.CompositeOperation;
import doha.Param;
import doha.Service;

import java.util.ArrayList;

/**
 * Operación para dar de baja un servicio distribuido replicado en los gateways.
 */
public class DarDeBajaServicioDistribuido extends CompositeOperation {

    String uuid;
    Param paramOut=new Param();

    public DarDeBajaServicioDistribuido(String uuid) {
        this.uuid = uuid;
        //definición de los parámetros de salida
        Param pOut = new Param("pOUT", "OUTPUT");
        this.setpOUT(pOut);
    }

    public String invoke() {
        String result = null;

        // Refreshes the known services first, so the lookup below sees the result of this search.
        Service.getService().getS_interaction().searchServices();

        System.out.println("LLamando al servicio: " + this.getRequiredServ().get(0) + " Operacion:" + "EliminarServicio");
        // The first required service names the target; getRequiredServ() must hold at least one
        // entry or get(0) throws IndexOutOfBoundsException.
        ArrayList<Service> serviceInstances = Service.getService().getS_interaction().getKnownServices(this.getRequiredServ().get(0), "EliminarServicio");

        if (serviceInstances != null && serviceInstances.size() > 0) {
            // Only the first matching instance is called. Any others are ignored.
            Service s = serviceInstances.get(0);
            //Obtenemos los parámetros de entrada para el servicio
            Param p = new Param("id", "String", this.uuid);
            ArrayList<Param> params = new ArrayList<Param>();
            params.add(p);
            //Invocamento de la operación en concreto del servicio
            result = Service.getService().getS_interaction().invokeOperation(s.getName(), s.getId(), "EliminarServicio", params);
            if (result != null && !result.equals("")) {
                System.out.println("Result: " + result + " ID Service: " + s.getId());
            }
        } else {
            System.out.println("ERROR: Service unknown");
        }

        // Null when no instance was found, otherwise whatever invokeOperation returned.
        return result;
    }

}
