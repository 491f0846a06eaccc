/*
 * Starts the SmartHome runtime as a client, fetches the device list once, prints it, switches on
 * each device whose type is `Constantes.LUZ` and prints its state, then shuts down.
 * `recibidoReporteLista` uses the same printing helper for lists handed to the client later.
 */
package ejemplo;

import RalvoLia.Cliente;
import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.OperacionesSmartHomeDevice;
import RalvoLia.SmartHome;

import java.util.ArrayList;

/**
 * Ejemplo: un cliente que lista los dispositivos del directorio y enciende cada luz.
 */
public class ClienteEjemplo extends Cliente {

    @Override
    public void recibidoReporteLista(ArrayList<DatosInvocacionServicio> listaDispositivos) {
        System.out.println("Reporte de lista:");
        imprimir(listaDispositivos);
    }

    private static void imprimir(ArrayList<DatosInvocacionServicio> lista) {
        for (DatosInvocacionServicio d : lista) {
            System.out.println(d.getIdDispositivo() + " " + d.getNombreServicio() + " tipo " + d.getTipo());
        }
    }

    public static void main(String[] args) {
        new ClienteEjemplo();
        SmartHome.iniciarComoClienteAndroid(null, null, 1000);
        ArrayList<DatosInvocacionServicio> lista = Cliente.buscarServiciosRedSoloDS();
        imprimir(lista);
        for (DatosInvocacionServicio d : lista) {
            // Only devices of the light type are switched on and then read back with
            // `isEncendido`.
            if (d.getTipo() == Constantes.LUZ) {
                OperacionesSmartHomeDevice.Encender(d);
                System.out.println("Encendida: " + OperacionesSmartHomeDevice.isEncendido(d));
            }
        }
        SmartHome.apagar();
        // Called after `SmartHome.apagar()`, so the process ends even if other threads are still
        // running.
        System.exit(0);
    }
}
