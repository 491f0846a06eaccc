/*
 * Reads the current level of a device through the Nivel capability, finds the device by the input
 * "id_vitualizado", and writes the level as text into the output "Nivel". An unknown id gives
 * "error", and an IOException from getNivel() gives "Error. " followed by the exception message.
 * invoke(parametros) returns the output value. invoke() returns the same fixed message in every
 * case, so its callers must read the output parameter.
 */
package RalvoLia.Operaciones;

import RalvoLia.Interfaces.Funcionalidades.Nivel;
import RalvoLia.SmartHome;

import doha.Param;
import doha.SimpleOperation;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Operación de un dispositivo físico para obtener su nivel
 */
public class OperacionGetNivel extends SimpleOperation {

    public OperacionGetNivel() {
        //definición de los parámetros de salida
        Param pOut = new Param("Nivel", "OUTPUT");
        this.setpOUT(pOut);

        //definición de los parámetros de entrada
        ArrayList<Param> aux = new ArrayList<Param>();

        Param pIN = new Param("id_vitualizado", "INPUT");
        aux.add(pIN);

        this.setpIN(aux);

    }

    @Override
    public String invoke() {
        // A device without the Nivel capability fails this cast with an uncaught
        // ClassCastException; only an unknown id reaches the null check.
        Nivel dispositivo = (Nivel) SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return ("Fallo en " + "OperacionGetNivel" + " uuid incorrecto");
        }
        try {
            // The level is stored as its text form; an int level of 75, for example, becomes "75".
            this.getParamOUT().setValue(String.valueOf(dispositivo.getNivel()));
        } catch (IOException ex) {
            // The exception message is appended as is, so an IOException without a message gives
            // "Error. null".
            this.getParamOUT().setValue("Error. " + ex.getMessage());

            return ("Fallo en " + "OperacionGetNivel" + " uuid incorrecto");
        }

        return ("Fallo en " + "OperacionGetNivel" + " uuid incorrecto");
    }

    @Override
    public String invoke(ArrayList<Param> parametros) {
        // The caller's list replaces the declared inputs before the lookup and must contain
        // id_vitualizado.
        this.setpIN(parametros);
        Nivel dispositivo = (Nivel) SmartHome.getSmartDevice(this.getParamIN("id_vitualizado").getValue());

        if (dispositivo == null) {
            this.getParamOUT().setValue("error");
            return (this.getParamOUT().getValue());
        }
        try {
            this.getParamOUT().setValue(String.valueOf(dispositivo.getNivel()));
        } catch (IOException ex) {
            this.getParamOUT().setValue("Error. " + ex.getMessage());

            return (this.getParamOUT().getValue());
        }

        return (this.getParamOUT().getValue());
    }

}
