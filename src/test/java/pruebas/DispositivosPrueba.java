/*
 * Supplies in-memory subclasses of the device types whose hardware methods only set or return
 * fields or fixed values, plus two helpers: dis builds the invocation data addressing a device on
 * this gateway, and enDirectorio looks one id up in the full directory listing. Tests build these
 * devices and then drive them either directly or through gateway operations.
 */
package pruebas;

import RalvoLia.Cliente;
import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.Dispositivos.Interruptor;
import RalvoLia.Dispositivos.Luz;
import RalvoLia.Dispositivos.Persiana;
import RalvoLia.Dispositivos.Puerta;
import RalvoLia.Dispositivos.Sensor_Luminosidad;
import RalvoLia.Dispositivos.Sensor_Presencia;
import RalvoLia.Accion;
import RalvoLia.Interfaces.Funcionalidades.Control_Niveles;
import RalvoLia.SmartHomeDevice;
import RalvoLia.Variables;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Dispositivos en memoria para los tests, en lugar del hardware, y lo que comparten los tests del gateway.
 */
public class DispositivosPrueba {

    /**
     * Datos para invocar un dispositivo de este gateway.
     */
    public static DatosInvocacionServicio dis(SmartHomeDevice d) {
        // Pairs the device id and type with this gateway's service id and the gateway service
        // name, the same four fields a directory entry holds, so the invocation targets this
        // gateway.
        return new DatosInvocacionServicio(d.getIdentificador(), Variables.IDSERVICIO, Constantes.S_GATEWAY, d.getTipo());
    }

    /**
     * La entrada del directorio con ese id, o null.
     */
    public static DatosInvocacionServicio enDirectorio(String id) {
        // The listing is fetched again on every call, so the result reflects the directory at that
        // moment; the first entry whose device id matches wins.
        for (DatosInvocacionServicio d : Cliente.buscarServiciosRed()) {
            if (d.getIdDispositivo().equals(id)) {
                return d;
            }
        }
        return null;
    }

    /**
     * The public encendida field lets tests reset and read the lamp state without going through
     * the gateway.
     */
    public static class LuzPrueba extends Luz {
        public boolean encendida;

        /**
         * Takes an explicit id; the no-argument constructor leaves the id to the base class, and
         * GatewayTest expects a 32-character hex id from it.
         */
        public LuzPrueba(String direccion) {
            super(direccion);
        }

        public LuzPrueba() throws IOException {
            super();
        }

        public boolean encender() {
            encendida = true;
            return true;
        }

        public boolean apagar() {
            encendida = false;
            return true;
        }

        public boolean isEncendido() {
            return encendida;
        }
    }

    public static class PersianaPrueba extends Persiana {
        boolean abierta;
        int nivel;

        public PersianaPrueba(String direccion) {
            super(direccion);
        }

        public boolean abrir() {
            abierta = true;
            return true;
        }

        public boolean cerrar() {
            abierta = false;
            return true;
        }

        public boolean isAbierto() {
            return abierta;
        }

        /**
         * Rejects only values above 100, and negatives are stored as given. Example: after 7, a
         * call with 150 returns false and the level stays 7.
         */
        public boolean setNivel(int nivel) {
            if (nivel > 100) {
                return false;
            }
            this.nivel = nivel;
            return true;
        }

        /**
         * The int level widens to double, so 7 reads back as 7.0.
         */
        public double getNivel() {
            return nivel;
        }
    }

    /**
     * Every lock and open method does nothing and returns false, so this door never reports itself
     * open or locked.
     */
    public static class PuertaPrueba extends Puerta {
        public PuertaPrueba() throws IOException {
            super();
        }

        public boolean Bloquear() {
            return false;
        }

        public boolean Desbloquear() {
            return false;
        }

        public boolean isBloqueado() {
            return false;
        }

        public boolean abrir() {
            return false;
        }

        public boolean cerrar() {
            return false;
        }

        public boolean isAbierto() {
            return false;
        }
    }

    /**
     * Puerta motorizada: además de sus alertas, guarda las acciones de su evento de nivel.
     */
    public static class PuertaNivelesPrueba extends PuertaPrueba implements Control_Niveles {
        /**
         * Holds the actions registered for the level event in insertion order; the getter returns
         * this same list, not a copy.
         */
        private final ArrayList<Accion> accionesOnSetNivel = new ArrayList<>();

        public PuertaNivelesPrueba() throws IOException {
            super();
        }

        /**
         * Does nothing, so a level change never runs the stored actions in this class.
         */
        public void onSetNivel(int nivel) {
        }

        public void registrarAccionOnSetNivel(Accion accion) {
            accionesOnSetNivel.add(accion);
        }

        /**
         * Leaves the list unchanged whatever id is passed.
         */
        public void elimitarAccionOnSetNivel(String identificadorAccion) {
        }

        public ArrayList<Accion> getAccionesOnSetNivel() {
            return accionesOnSetNivel;
        }
    }

    public static class SensorLuzPrueba extends Sensor_Luminosidad {
        public SensorLuzPrueba(String direccion) throws IOException {
            super(direccion);
        }

        /**
         * Fixed values that GatewayTest expects to read back through the gateway.
         */
        public double leerSensor() {
            return 21.5;
        }

        public double getSensibilidad() {
            return 0.5;
        }
    }

    public static class PresenciaPrueba extends Sensor_Presencia {
        public PresenciaPrueba(String direccion) {
            super(direccion);
        }

        /**
         * Always reports presence.
         */
        public boolean leerSensor() {
            return true;
        }
    }

    public static class InterruptorPrueba extends Interruptor {
        public InterruptorPrueba(String direccion) {
            super(direccion);
        }

        /**
         * The on and off push hooks are empty and their action lists are null; GatewayTest instead
         * uses registrarAccionOnPush and onPush, which InterruptorPrueba inherits from
         * Interruptor.
         */
        public void onPushOn() {
        }

        public void registrarAccionOnPushOn(Accion accion) {
        }

        public void elimitarAccionOnPushOn(String identificadorAccion) {
        }

        public ArrayList<Accion> getAccionesOnPushOn() {
            return null;
        }

        public void onPushOff() {
        }

        public void registrarAccionOnPushOff(Accion accion) {
        }

        public void elimitarAccionOnPushOff(String identificadorAccion) {
        }

        public ArrayList<Accion> getAccionesOnPushOff() {
            return null;
        }
    }
}
