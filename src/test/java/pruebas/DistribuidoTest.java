/*
 * Checks that, with the gateway in distributed mode, creating a light lists it in the directory
 * under this gateway's service id with the light type, and removing it takes that entry away
 * again.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static pruebas.DispositivosPrueba.enDirectorio;

import RalvoLia.Constantes;
import RalvoLia.SmartHome;
import RalvoLia.Variables;

import directorio.DirectoryService;

import org.junit.jupiter.api.Test;

class DistribuidoTest {

    @Test
    void laFactoriaAnunciaYRetiraLosDispositivos() {
        DirectoryService.iniciar();
        SmartHome.iniciar();
        // Distributed mode is switched on before the light is created, so that registration
        // happens in this mode.
        SmartHome.setDistribuido(true);

        DispositivosPrueba.LuzPrueba luz = new DispositivosPrueba.LuzPrueba("luz-distribuida");
        assertEquals(Variables.IDSERVICIO, enDirectorio("luz-distribuida").getIdServicio());
        assertEquals(Constantes.LUZ, enDirectorio("luz-distribuida").getTipo());

        SmartHome.borrarSmartDevice(luz);
        assertNull(enDirectorio("luz-distribuida"));
    }
}
