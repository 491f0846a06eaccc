/*
 * Checks that removing one device takes only that device out of the gateway and the directory, and
 * that shutting the gateway down then removes the remaining device and the gateway's own entry.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static pruebas.DispositivosPrueba.enDirectorio;

import RalvoLia.SmartHome;
import RalvoLia.Variables;

import directorio.DirectoryService;

import org.junit.jupiter.api.Test;

class ApagadoTest {

    @Test
    void borrarYApagarDanDeBajaDelDirectorio() {
        DirectoryService.iniciar();
        SmartHome.iniciar();
        DispositivosPrueba.LuzPrueba borrada = new DispositivosPrueba.LuzPrueba("luz-borrada");
        DispositivosPrueba.LuzPrueba otra = new DispositivosPrueba.LuzPrueba("luz-otra");

        SmartHome.borrarSmartDevice(borrada);
        assertNull(SmartHome.getSmartDevice("luz-borrada"));
        assertNull(enDirectorio("luz-borrada"));
        assertNotNull(enDirectorio("luz-otra"));

        // otra is never removed on its own, so its absence afterwards can come only from the
        // shutdown.
        SmartHome.apagar();
        assertNull(enDirectorio(otra.getIdentificador()));
        assertNull(enDirectorio(Variables.IDSERVICIO));
    }
}
