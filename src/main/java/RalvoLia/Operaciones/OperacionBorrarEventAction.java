/*
 * Removes a registered action from one event of a device, taking the device id, the action id and
 * the event name as inputs. invoke() picks the removal method from the event name with the same
 * capability mapping used for adding. onPushOn and onPushOff go to Pulsable, onSetNivel to
 * Control_Niveles, and onAlert and onAlertStop to Alerta. The output "Correcto" becomes "true"
 * once the removal call returns, "false" for an unknown event and "error" for an unknown device
 * id.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Alerta;
import RalvoLia.Interfaces.Funcionalidades.Control_Niveles;
import RalvoLia.Interfaces.Funcionalidades.Pulsable;
import RalvoLia.SmartHome;
import RalvoLia.SmartHomeDevice;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación para borrar acciones
 */
public class OperacionBorrarEventAction extends SimpleOperation {

    public OperacionBorrarEventAction() {
        //definicion de los parametros de salida
        Param pOut = new Param("Correcto", "OUTPUT");
        this.setpOUT(pOut);

        //definicion de los parametros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        Param pIN = new Param("id_vitualizado", "INPUT");
        Param pIN2 = new Param("ID_Accion", "INPUT");
        Param pIN3 = new Param("Evento", "INPUT");
        aux.add(pIN);
        aux.add(pIN2);
        aux.add(pIN3);

        this.setpIN(aux);

    }

    @Override
    public String invoke() {
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return ("Fallo en " + "OperacionSetEventAction" + " uuid incorrecto");
        }

        // There is no try block here. A null event, a failed cast or an exception from the removal
        // call therefore propagates to the caller instead of becoming "false".
        String evento = this.getParamIN("Evento").getValue();

        switch (evento) {
            case "onPushOn":
                Pulsable onPushOnDevice = (Pulsable) dispositivo;
                // The output does not report whether an action with this ID_Accion existed, only
                // that the removal call returned.
                onPushOnDevice.elimitarAccionOnPushOn(this.getParamIN("ID_Accion").getValue());
                break;
            case "onPushOff":
                Pulsable onPushOffDevice = (Pulsable) dispositivo;
                onPushOffDevice.elimitarAccionOnPushOff(this.getParamIN("ID_Accion").getValue());
                break;
            case "onSetNivel":
                Control_Niveles nivelDevice = (Control_Niveles) dispositivo;
                nivelDevice.elimitarAccionOnSetNivel(this.getParamIN("ID_Accion").getValue());
                break;
            case "onAlert":
                Alerta alertDevice = (Alerta) dispositivo;
                alertDevice.elimitarAccionOnAlert(this.getParamIN("ID_Accion").getValue());
                break;
            case "onAlertStop":
                Alerta alertDeviceStop = (Alerta) dispositivo;
                alertDeviceStop.elimitarAccionOnAlertStop(this.getParamIN("ID_Accion").getValue());
                break;
            // Unknown event names leave every action list untouched and report "false".
            default:
                this.getParamOUT().setValue(String.valueOf(false));
                return (this.getParamOUT().getValue());
        }

        this.getParamOUT().setValue("true");

        return (this.getParamOUT().getValue());
    }

}
