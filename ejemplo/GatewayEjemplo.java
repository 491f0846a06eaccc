package ejemplo;

import RalvoLia.Dispositivos.Luz;
import RalvoLia.SmartHome;
import RalvoLia.Variables;

import java.io.IOException;

/**
 * Ejemplo: un gateway con una luz. Se queda en marcha atendiendo a los clientes.
 */
public class GatewayEjemplo {

    /**
     * Luz de ejemplo: la lámpara es un booleano en memoria, en lugar del hardware real.
     */
    static class LuzEnMemoria extends Luz {

        private boolean encendida;

        LuzEnMemoria() throws IOException {
            super();
        }

        @Override
        public boolean encender() {
            encendida = true;
            return true;
        }

        @Override
        public boolean apagar() {
            encendida = false;
            return true;
        }

        @Override
        public boolean isEncendido() {
            return encendida;
        }
    }

    public static void main(String[] args) throws IOException {
        SmartHome.iniciar();
        Luz luz = new LuzEnMemoria();
        System.out.println("Gateway: " + Variables.IDSERVICIO);
        System.out.println("Luz: " + luz.getIdentificador());
    }
}
