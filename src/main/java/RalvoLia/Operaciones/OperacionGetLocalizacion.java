/*
 * Reads a device's location into the output "Localizacion", looking the device up by the single
 * input "id_vitualizado"; an unknown id leaves "error" there. invoke(parametros) swaps in the
 * caller's inputs and returns the output value. invoke() returns a fixed message whatever the
 * outcome, so its callers must read the output parameter to get the location.
 */
package RalvoLia.Operaciones;

import RalvoLia.SmartHome;
import RalvoLia.SmartHomeDevice;

import doha.Param;
import doha.SimpleOperation;

import java.util.ArrayList;

/**
 * Operación para obtener la localizacion de un dispositivo.
 */
public class OperacionGetLocalizacion extends SimpleOperation {

    public OperacionGetLocalizacion() {
        //definicion de los parametros de salida
        Param pOut = new Param("Localizacion", "OUTPUT");
        this.setpOUT(pOut);

        //definicion de los parametros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);

        this.setpIN(aux);

    }

    @Override
    public String invoke() {
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return ("Fallo en " + "OperacionGetDescripcion" + " uuid incorrecto");
        }
        // String.valueOf turns a null location into the text "null" rather than leaving the output
        // null.
        this.getParamOUT().setValue(String.valueOf(dispositivo.getLocalizacion()));

        return ("Fallo en " + "OperacionGetDescripcion" + " uuid incorrecto");
    }

    @Override
    public String invoke(ArrayList<Param> parametros) {
        // The caller's list replaces the declared inputs and must include id_vitualizado for the
        // lookup.
        this.setpIN(parametros);
        SmartHomeDevice dispositivo = SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return (this.getParamOUT().getValue());
        }
        this.getParamOUT().setValue(String.valueOf(dispositivo.getLocalizacion()));

        return (this.getParamOUT().getValue());
    }

}
