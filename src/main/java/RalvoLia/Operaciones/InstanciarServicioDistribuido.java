/*
 * Asks a remote service factory to create, in another gateway, a copy of a local physical service
 * from one of the federated gateways. The constructor stores the service uuid and type and
 * declares a single output parameter. invoke() refreshes discovery and looks up instances of
 * "ServieFactory" that offer "GenerarServicio". It then calls that operation on the first
 * instance, passing the uuid, the type and this gateway's own id and name. The factory's reply is
 * returned as is, and null is returned when no instance is found.
 */
package RalvoLia.Operaciones;

import doha.CompositeOperation;
import doha.Param;
import doha.Service;

import java.util.ArrayList;

/**
 * Operación para instanciar en el otro gateways un servicio físico de uno de los gateways que esté federado.
 *
 */
public class InstanciarServicioDistribuido extends CompositeOperation {

    String uuid;
    String tipo;

    //Operación para instanciar dentro de un gateway remoto un servicio de uno local
    public InstanciarServicioDistribuido(String uuid, String tipo) {
        this.uuid = uuid;
        this.tipo = tipo;

        Param pOut = new Param("pOUT", "OUTPUT");
        this.setpOUT(pOut);
    }

    public String invoke() {
        String result = null;

        // Discovery runs before the lookup below, which reads the list of known services.
        Service.getService().getS_interaction().searchServices();

        System.out.println("LLamando al servicio: " + this.getRequiredServ().get(0) + " Operacion:" + "GenerarServicio");
        ArrayList<Service> serviceInstances = Service.getService().getS_interaction().getKnownServices("ServieFactory", "GenerarServicio");

        if (serviceInstances != null && serviceInstances.size() > 0) {
            // Only the first matching instance is called; any other known factories are ignored.
            Service s = serviceInstances.get(0);
            Param p = new Param("id", "String", this.uuid);
            Param p2 = new Param("TipoServicio", "String", this.tipo);
            // GatewayId and ServiceName come from the local Service singleton and identify this
            // gateway, the one holding the original service.
            Param p3 = new Param("GatewayId", "String", Service.getService().getId());
            Param p4 = new Param("ServiceName", "String", Service.getService().getName());

            ArrayList<Param> params = new ArrayList<Param>();
            params.add(p);
            params.add(p2);
            params.add(p3);
            params.add(p4);
            //Invocación de la operación
            result = Service.getService().getS_interaction().invokeOperation("ServieFactory", s.getId(), "GenerarServicio", params);
            // A null or empty reply is not logged but is still returned to the caller.
            if (result != null && !result.equals("")) {
                System.out.println("Result: " + result + " ID Service: " + s.getId());
            }
        } else {
            System.out.println("ERROR: Service unknown");
        }

        return result;
    }

}
