/*
 * Returns the actions registered on one event of a device, given the device id and the event name.
 * The event name picks the getter through the same capability mapping used for adding and removing
 * actions: Pulsable, Control_Niveles or Alerta. The list is serialized with Java object
 * serialization and Base64-encoded into the output "Correcto". A client must decode and
 * deserialize that text to get the ArrayList<Accion> back. Unknown ids give "error" and unknown
 * events give "false".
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

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.ws4d.java.communication.protocol.http.Base64Util;

/**
 * Operación para obtener la lista de acciones
 */
public class OperacionGetEventActionList extends SimpleOperation {

    public OperacionGetEventActionList() {
        //definicion de los parametros de salida
        Param pOut = new Param("Correcto", "OUTPUT");
        this.setpOUT(pOut);

        //definicion de los parametros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        Param pIN = new Param("id_vitualizado", "INPUT");
        Param pIN3 = new Param("Evento", "INPUT");
        aux.add(pIN);
        aux.add(pIN3);

        this.setpIN(aux);

    }

    @Override
    public String invoke() {
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return ("Fallo en " + "OperacionGetEventActionList" + " uuid incorrecto");
        }

        String evento = this.getParamIN("Evento").getValue();
        // Every case that reaches serialization assigns lista, and the default branch returns
        // first, so the variable is definitely assigned afterwards.
        ArrayList<Accion> lista;

        // A null event name or a failed capability cast throws here, outside the try, so it
        // reaches the caller instead of setting "false".
        switch (evento) {
            case "onPushOn":
                Pulsable onPushOnDevice = (Pulsable) dispositivo;
                lista = onPushOnDevice.getAccionesOnPushOn();
                break;
            case "onPushOff":
                Pulsable onPushOffDevice = (Pulsable) dispositivo;
                lista = onPushOffDevice.getAccionesOnPushOff();
                break;
            case "onSetNivel":
                Control_Niveles nivelDevice = (Control_Niveles) dispositivo;
                lista = nivelDevice.getAccionesOnSetNivel();
                break;
            case "onAlert":
                Alerta alertDevice = (Alerta) dispositivo;
                lista = alertDevice.getAccionesOnAlert();
                break;
            case "onAlertStop":
                Alerta alertDeviceStop = (Alerta) dispositivo;
                lista = alertDeviceStop.getAccionesOnAlertStop();
                break;
            default:
                this.getParamOUT().setValue(String.valueOf(false));
                return (this.getParamOUT().getValue());

        }
        try {
            ByteArrayOutputStream fout = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            // writeObject needs the list and every Accion in it to be Serializable; otherwise the
            // exception is caught below and the output becomes "false". A null list is written as
            // a null reference.
            oos.writeObject(lista);
            // Closing flushes the object stream's buffer, so the byte array is complete before it
            // is read.
            oos.close();

            // Base64 turns the binary serialized bytes into text that fits in a string parameter.
            String datosSalida = Base64Util.encodeBytes(fout.toByteArray());
            this.getParamOUT().setValue(datosSalida);
            // On success the returned string is empty, and the encoded list lives only in the
            // output parameter.
            return "";

        } catch (Exception e) {
            e.printStackTrace();
            this.getParamOUT().setValue(String.valueOf(false));
            return (this.getParamOUT().getValue());
        }

    }

}
