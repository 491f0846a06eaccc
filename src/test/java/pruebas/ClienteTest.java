/*
 * Starts a directory and a client in this process, registers entries as if they came from another
 * gateway, and checks discovery by type, the change reports pushed to the subscribed client, and
 * that after shutdown the client leaves the directory and receives no further reports.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RalvoLia.Cliente;
import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.SmartHome;
import RalvoLia.Variables;

import directorio.DirectoryService;

import doha.Param;
import doha.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ClienteTest {

    /**
     * Keeps every list handed to recibidoReporteLista, so the test can count and inspect the
     * pushed reports.
     */
    static class ClientePrueba extends Cliente {
        final ArrayList<ArrayList<DatosInvocacionServicio>> reportes = new ArrayList<>();

        @Override
        public void recibidoReporteLista(ArrayList<DatosInvocacionServicio> listaDispositivos) {
            reportes.add(listaDispositivos);
        }
    }

    //da de alta un dispositivo de otro gateway en el directorio
    private static void altaEnDirectorio(String id, int tipo) {
        ArrayList<Param> parametros = new ArrayList<>();
        parametros.add(new Param("ID_Dispositivo", "INPUT", id));
        parametros.add(new Param("Tipo", "INPUT", String.valueOf(tipo)));
        parametros.add(new Param("ID_Servicio", "INPUT", "gw-otro"));
        parametros.add(new Param("Nombre_Servicio", "INPUT", Constantes.S_GATEWAY));
        // Calls the directory's alta operation directly, using the four parameter names it reads;
        // the type travels as decimal text and the owning service id is fixed to gw-otro.
        Service.getService().getS_interaction().invokeOperation(Constantes.S_DIRECTORIO, Constantes.IDDEFECTO_S_DIRECTORIO, Constantes.OP_ALTASERVICIO, parametros);
    }

    private static List<String> ids(List<DatosInvocacionServicio> lista) {
        return lista.stream().map(DatosInvocacionServicio::getIdDispositivo).collect(Collectors.toList());
    }

    @Test
    void elClienteDescubreYRecibeLosCambiosHastaApagarse() {
        DirectoryService.iniciar();
        ClientePrueba cliente = new ClientePrueba();
        assertTrue(SmartHome.iniciarComoClienteAndroid(null, null, 0));
        altaEnDirectorio("luz-otra", Constantes.LUZ);

        // The true flag subscribes this client, and the later report assertions depend on that
        // subscription, since only subscribed services are notified of changes.
        ArrayList<DatosInvocacionServicio> clientes = Cliente.buscarServiciosRedDirectoryService(Constantes.CLIENTE, true);
        assertEquals(List.of(Variables.IDSERVICIO), ids(clientes));
        assertEquals(Constantes.CLIENTE, clientes.get(0).getTipo());
        assertTrue(ids(Cliente.buscarServiciosRedSoloDS()).containsAll(List.of(Variables.IDSERVICIO, "luz-otra")));

        altaEnDirectorio("cliente-nuevo", Constantes.CLIENTE);
        // The first report lists both clients in registration order, so the directory is expected
        // to keep entries in insertion order.
        assertEquals(List.of(Variables.IDSERVICIO, "cliente-nuevo"), ids(cliente.reportes.get(0)));

        SmartHome.apagar();
        // Queried with false so that this lookup does not subscribe the stopped client again.
        assertEquals(List.of("cliente-nuevo"), ids(Cliente.buscarServiciosRedDirectoryService(Constantes.CLIENTE, false)));
        int recibidos = cliente.reportes.size();
        altaEnDirectorio("luz-ultima", Constantes.LUZ);
        // An unchanged count shows that shutdown cancelled the subscription, so the new light
        // sends no report to this client.
        assertEquals(recibidos, cliente.reportes.size());
    }
}
