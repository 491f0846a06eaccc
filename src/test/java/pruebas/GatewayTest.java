/*
 * Runs one directory and one gateway in the test process, started once for all tests, and checks
 * the gateway from several sides: directory registration of new devices, operations routed by
 * invocation data to the in-memory devices, calls over the remote interaction path, event actions
 * on a door, a switch's push action, and Accion serialization. The tests share the gateway and the
 * directory, so each creates its devices under its own id.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pruebas.DispositivosPrueba.dis;
import static pruebas.DispositivosPrueba.enDirectorio;

import RalvoLia.Accion;
import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.OperacionesSmartHomeDevice;
import RalvoLia.OperacionesSmartNetwork;
import RalvoLia.SmartHome;
import RalvoLia.Variables;

import directorio.DirectoryService;

import doha.Param;
import doha.Service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.ws4d.java.communication.protocol.http.Base64Util;

class GatewayTest {

    @BeforeAll
    static void iniciar() {
        DirectoryService.iniciar();
        SmartHome.iniciar();
    }

    @Test
    void elGatewayYSusDispositivosEstanEnElDirectorio() throws IOException {
        // The gateway appears in the directory under its own service id with the GATEWAY type.
        assertEquals(Constantes.GATEWAY, enDirectorio(Variables.IDSERVICIO).getTipo());
        DispositivosPrueba.LuzPrueba conDireccion = new DispositivosPrueba.LuzPrueba("luz-salon");
        // Without an address the id is obtained elsewhere; the regex requires 32 lowercase hex
        // characters, the shape the directory's id request returns (a UUID with its dashes
        // removed).
        DispositivosPrueba.LuzPrueba conIdPedido = new DispositivosPrueba.LuzPrueba();
        assertTrue(conIdPedido.getIdentificador().matches("[0-9a-f]{32}"));
        for (DispositivosPrueba.LuzPrueba luz : List.of(conDireccion, conIdPedido)) {
            // Constructing a device is enough to place it both in the gateway's local map and in
            // the directory; the test makes no explicit add call.
            assertEquals(luz, SmartHome.getSmartDevice(luz.getIdentificador()));
            DatosInvocacionServicio d = enDirectorio(luz.getIdentificador());
            assertEquals(Constantes.LUZ, d.getTipo());
            assertEquals(Variables.IDSERVICIO, d.getIdServicio());
            assertEquals(Constantes.S_GATEWAY, d.getNombreServicio());
        }
    }

    @Test
    void lasOperacionesLleganAlDispositivo() throws IOException {
        DatosInvocacionServicio luz = dis(new DispositivosPrueba.LuzPrueba("luz-1"));
        assertTrue(OperacionesSmartHomeDevice.Encender(luz));
        assertTrue(OperacionesSmartHomeDevice.isEncendido(luz));
        assertTrue(OperacionesSmartHomeDevice.Apagar(luz));
        assertFalse(OperacionesSmartHomeDevice.isEncendido(luz));

        DatosInvocacionServicio persiana = dis(new DispositivosPrueba.PersianaPrueba("persiana-1"));
        // Opening and closing go through invocarOperacion with the virtualized-id parameter set by
        // hand, and the raw answer is the text "true".
        ArrayList<Param> idPersiana = new ArrayList<>();
        idPersiana.add(new Param(Constantes.PE_ID_VIRTUALIZADO, "INPUT", "persiana-1"));
        assertEquals("true", OperacionesSmartNetwork.invocarOperacion(persiana, Constantes.OP_ABRIR, idPersiana));
        assertTrue(OperacionesSmartHomeDevice.isAbierto(persiana));
        assertEquals("true", OperacionesSmartNetwork.invocarOperacion(persiana, Constantes.OP_CERRAR, idPersiana));
        assertFalse(OperacionesSmartHomeDevice.isAbierto(persiana));
        // 150 exceeds the limit of 100 in PersianaPrueba.setNivel, so it returns false and the
        // level stays 7, which reads back as 7.0.
        assertTrue(OperacionesSmartHomeDevice.setNivel(persiana, 7));
        assertFalse(OperacionesSmartHomeDevice.setNivel(persiana, 150));
        assertEquals(7.0, OperacionesSmartHomeDevice.getNivel(persiana));

        // The fixed values 21.5 and true come straight from the test sensors, showing that
        // readings travel back unchanged.
        assertEquals(21.5, OperacionesSmartHomeDevice.leerSensor(dis(new DispositivosPrueba.SensorLuzPrueba("sensor-luz-1"))));
        assertTrue(OperacionesSmartHomeDevice.leerSensorBool(dis(new DispositivosPrueba.PresenciaPrueba("presencia-1"))));

        // The metadata setters and getters are checked on the same light after its on/off round
        // trip.
        assertTrue(OperacionesSmartHomeDevice.setNombre(luz, "lampara"));
        assertTrue(OperacionesSmartHomeDevice.setDescripcion(luz, "de pie"));
        assertTrue(OperacionesSmartHomeDevice.setLocalizacion(luz, "salon"));
        assertEquals("lampara", OperacionesSmartHomeDevice.getNombre(luz));
        assertEquals("de pie", OperacionesSmartHomeDevice.getDescripcion(luz));
        assertEquals("salon", OperacionesSmartHomeDevice.getLocalizacion(luz));
    }

    @Test
    void unDispositivoDesconocidoDaFalseOError() {
        // Uses this gateway's service id but a device id that no device was created with.
        DatosInvocacionServicio nadie = new DatosInvocacionServicio("nadie", Variables.IDSERVICIO, Constantes.S_GATEWAY, Constantes.LUZ);
        assertFalse(OperacionesSmartHomeDevice.Encender(nadie));
        // Text-valued queries report an unknown device with the literal "error" rather than null,
        // while boolean ones return false.
        assertEquals("error", OperacionesSmartHomeDevice.getNombre(nadie));
    }

    @Test
    void unLlamanteRemotoEjecutaLaOperacionDelGateway() {
        DispositivosPrueba.LuzPrueba luz = new DispositivosPrueba.LuzPrueba("luz-remota");
        ArrayList<Param> parametros = new ArrayList<>();
        parametros.add(new Param(Constantes.PE_ID_VIRTUALIZADO, "INPUT", luz.getIdentificador()));
        // Goes through the interaction layer by service name and id, the same path another process
        // would use; only the virtualized-id parameter selects the light.
        String respuesta = Service.getService().getS_interaction().invokeOperation(Constantes.S_GATEWAY, Variables.IDSERVICIO, Constantes.OP_ENCENDER, parametros);
        assertEquals("true", respuesta);
        // Reading the field directly confirms that the call reached this very object.
        assertTrue(luz.encendida);
    }

    @Test
    void losEventosEjecutanLasAccionesGuardadas() throws IOException {
        DispositivosPrueba.LuzPrueba luz = new DispositivosPrueba.LuzPrueba("luz-evento");
        DispositivosPrueba.PuertaNivelesPrueba puerta = new DispositivosPrueba.PuertaNivelesPrueba();
        DatosInvocacionServicio dPuerta = dis(puerta);
        // The same register, list, trigger and delete cycle runs for both alert events, with a
        // fresh Accion in each round.
        for (String evento : List.of(Constantes.EVENT_ONALERT, Constantes.EVENT_ONALERTSTOP)) {
            Accion accion = new Accion(dis(luz), Constantes.OP_ENCENDER, null);
            assertTrue(OperacionesSmartHomeDevice.registrarEventAction(dPuerta, accion, evento));
            ArrayList<Accion> lista = OperacionesSmartHomeDevice.getListaEventAction(dPuerta, evento);
            // Compares ids rather than objects, because the listed action need not be the same
            // instance.
            assertEquals(List.of(accion.getId()), List.of(lista.get(0).getId()));

            // Resetting the lamp first means the following true can come only from the triggered
            // action.
            luz.encendida = false;
            if (evento.equals(Constantes.EVENT_ONALERT)) {
                // onAlert and onAlertStop come from Puerta; neither test door overrides them.
                puerta.onAlert();
            } else {
                puerta.onAlertStop();
            }
            assertTrue(luz.encendida);

            assertTrue(OperacionesSmartHomeDevice.borrarEventAction(dPuerta, accion.getId(), evento));
            assertTrue(OperacionesSmartHomeDevice.getListaEventAction(dPuerta, evento).isEmpty());
        }
        Accion accion = new Accion(dis(luz), Constantes.OP_ENCENDER, null);
        // An unknown event name is refused on registration and gives null, not an empty list, on
        // lookup.
        assertFalse(OperacionesSmartHomeDevice.registrarEventAction(dPuerta, accion, "onNada"));
        assertNull(OperacionesSmartHomeDevice.getListaEventAction(dPuerta, "onNada"));

        // The level event is the one PuertaNivelesPrueba adds through Control_Niveles; the
        // registered action must come back first in its list.
        assertTrue(OperacionesSmartHomeDevice.registrarEventAction(dPuerta, accion, Constantes.EVENT_ONSETNIVEL));
        assertEquals(accion.getId(), OperacionesSmartHomeDevice.getListaEventAction(dPuerta, Constantes.EVENT_ONSETNIVEL).get(0).getId());

        //un llamante remoto usa siempre la misma operación del gateway: un registro fallido no hereda el true del anterior
        ArrayList<Param> remota = new ArrayList<>();
        remota.add(new Param(Constantes.PE_ID_VIRTUALIZADO, "INPUT", puerta.getIdentificador()));
        remota.add(new Param(Constantes.PE_OP_ANNIADIREVENTACTION_EVENTO, "INPUT", Constantes.EVENT_ONALERT));
        // The action travels as its serialized text.
        remota.add(new Param(Constantes.PE_OP_ANNIADIREVENTACTION_ACCION, "INPUT", accion.serializar()));
        assertEquals("true", Service.getService().getS_interaction().invokeOperation(Constantes.S_GATEWAY, Variables.IDSERVICIO, Constantes.OP_ANNIADIREVENTACTION, remota));
        // The same parameters are now aimed at the light; the expected false shows that the light
        // refuses the alert registration and that the door's earlier true is not carried over.
        remota.set(0, new Param(Constantes.PE_ID_VIRTUALIZADO, "INPUT", luz.getIdentificador()));
        assertEquals("false", Service.getService().getS_interaction().invokeOperation(Constantes.S_GATEWAY, Variables.IDSERVICIO, Constantes.OP_ANNIADIREVENTACTION, remota));
    }

    @Test
    void elInterruptorEjecutaSuOperacionAlPulsarse() {
        DispositivosPrueba.LuzPrueba luz = new DispositivosPrueba.LuzPrueba("luz-interruptor");
        DispositivosPrueba.InterruptorPrueba interruptor = new DispositivosPrueba.InterruptorPrueba("interruptor-1");
        // registrarAccionOnPush and onPush are inherited from Interruptor rather than being the
        // empty hooks in InterruptorPrueba; the push must run the stored operation on the light.
        interruptor.registrarAccionOnPush(dis(luz), Constantes.OP_ENCENDER);
        interruptor.onPush();
        assertTrue(luz.encendida);
    }

    @Test
    void laAccionSerializadaConservaOperacionDestinoYParametros() {
        ArrayList<Param> parametros = new ArrayList<>();
        parametros.add(new Param(Constantes.PE_OP_SETNIVEL_NIVEL, "INPUT", "3"));
        DatosInvocacionServicio destino = new DatosInvocacionServicio("persiana-9", "gw9", Constantes.S_GATEWAY, Constantes.PERSIANA);
        // Serializes and deserializes in one step; the copy's destination, operation name and
        // parameter name and value must all match what was built.
        Accion copia = Accion.deSerializar(new Accion(destino, Constantes.OP_SETNIVEL, parametros).serializar());
        assertEquals(Constantes.OP_SETNIVEL, copia.getNombreOperacion());
        assertEquals("persiana-9", copia.getDis().getIdDispositivo());
        assertEquals("gw9", copia.getDis().getIdServicio());
        assertEquals(Constantes.PE_OP_SETNIVEL_NIVEL, copia.getParametros().get(0).getName());
        assertEquals("3", copia.getParametros().get(0).getValue());
    }

    @Test
    void unaSerializacionDeOtraClaseNoEsUnaAccion() throws IOException {
        // A Date is valid Java serialization but not an Accion; encoded with the same Base64
        // helper, it must make deSerializar return null.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
            oos.writeObject(new Date());
        }
        assertNull(Accion.deSerializar(Base64Util.encodeBytes(bytes.toByteArray())));
    }

    @Test
    void losParametrosAnniadidosLleganALaOperacion() throws IOException {
        DispositivosPrueba.LuzPrueba luz = new DispositivosPrueba.LuzPrueba("luz-nombre");
        // The action is built without parameters, so the name arrives only through the added list;
        // running it a second time with another value checks that each call uses the parameters
        // passed to it.
        ArrayList<Param> anniadidos = new ArrayList<>();
        anniadidos.add(new Param(Constantes.PE_OP_SETNOMBRE_NOMBRE, "INPUT", "techo"));
        Accion accion = new Accion(dis(luz), Constantes.OP_SETNOMBRE, null);
        assertEquals("true", accion.ejecutarAñadiendoParametros(anniadidos));
        assertEquals("techo", luz.getNombre());
        anniadidos.set(0, new Param(Constantes.PE_OP_SETNOMBRE_NOMBRE, "INPUT", "suelo"));
        assertEquals("true", accion.ejecutarAñadiendoParametros(anniadidos));
        assertEquals("suelo", luz.getNombre());
    }
}
