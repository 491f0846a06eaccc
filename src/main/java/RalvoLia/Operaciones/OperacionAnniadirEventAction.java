/*
 * Registers an action on one event of a device, taking the device id, a serialized Accion and the
 * event name as inputs. invoke() deserializes the action and hands it to the device's registration
 * method for that event. onPushOn and onPushOff need a Pulsable device, onSetNivel a
 * Control_Niveles device, and onAlert and onAlertStop an Alerta device. The output "Correcto" ends
 * as "true" on success, "false" for an unknown event or any exception, and "error" when the device
 * id is unknown.
 */
package RalvoLia.Operaciones;

import RalvoLia.Accion;
import RalvoLia.Interfaces.Funcionalidades.Alerta;
import RalvoLia.Interfaces.Funcionalidades.Control_Niveles;
import RalvoLia.Interfaces.Funcionalidades.Pulsable;
import RalvoLia.SmartHome;
import RalvoLia.SmartHomeDevice;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación para anniadir acciones
 */
public class OperacionAnniadirEventAction extends SimpleOperation {

    public OperacionAnniadirEventAction() {
        //definicion de los parametros de salida
        Param pOut = new Param("Correcto", "OUTPUT");
        this.setpOUT(pOut);

        //definicion de los parametros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        Param pIN = new Param("id_vitualizado", "INPUT");
        Param pIN2 = new Param("Accion", "INPUT");
        Param pIN3 = new Param("Evento", "INPUT");
        aux.add(pIN);
        aux.add(pIN2);
        aux.add(pIN3);

        this.setpIN(aux);

    }

    @Override
    public String invoke() {
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        // An unknown id leaves "error" in the output, distinct from the "false" used for every
        // other failure.
        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return ("Fallo en " + "OperacionSetEventAction" + " uuid incorrecto");
        }

        try {
            String x = this.getParamIN("Accion").getValue();
            // Any failure while turning the string back into an Accion is caught below and
            // reported as false.
            Accion accion = Accion.deSerializar(x);

            String evento = this.getParamIN("Evento").getValue();

            // A device lacking the capability of the named event fails its cast inside the try.
            // For example, Evento "onAlert" on a device that is only Pulsable ends with Correcto =
            // "false". A null event name throws NullPointerException here, which is also caught.
            switch (evento) {
                case "onPushOn":
                    Pulsable onPushOnDevice = (Pulsable) dispositivo;
                    onPushOnDevice.registrarAccionOnPushOn(accion);
                    break;
                case "onPushOff":
                    Pulsable onPushOffDevice = (Pulsable) dispositivo;
                    onPushOffDevice.registrarAccionOnPushOff(accion);
                    break;
                case "onSetNivel":
                    Control_Niveles nivelDevice = (Control_Niveles) dispositivo;
                    nivelDevice.registrarAccionOnSetNivel(accion);
                    break;
                case "onAlert":
                    Alerta alertDevice = (Alerta) dispositivo;
                    alertDevice.registrarAccionOnAlert(accion);
                    break;
                case "onAlertStop":
                    Alerta alertDeviceStop = (Alerta) dispositivo;
                    alertDeviceStop.registrarAccionOnAlertStop(accion);
                    break;
                // Unknown event names return "false" before anything is registered.
                default:
                    this.getParamOUT().setValue(String.valueOf(false));
                    return (this.getParamOUT().getValue());

            }

            this.getParamOUT().setValue("true");

        } catch (Exception e) {
            // Every exception inside the try, whether from parsing, casting or registering, is
            // printed and turned into "false".
            e.printStackTrace();
            this.getParamOUT().setValue(String.valueOf(false));
        }
        return (this.getParamOUT().getValue());
    }

}
