/*
 * Abstract alarm device base with its type fixed to Constantes.ALARMA_SONORA, built from a given
 * address or from one obtained through the parent, which may throw IOException.
 */
package RalvoLia.Dispositivos;

import RalvoLia.Constantes;
import RalvoLia.Interfaces.Dispositivos.Int_Alarma;
import RalvoLia.SmartHomeDevice;

import java.io.IOException;

public abstract class Alarma extends SmartHomeDevice implements Int_Alarma
{
    public Alarma(String direccion){
        super(Constantes.ALARMA_SONORA,direccion);
    }
    public Alarma() throws IOException{
        super(Constantes.ALARMA_SONORA);
    }
}
