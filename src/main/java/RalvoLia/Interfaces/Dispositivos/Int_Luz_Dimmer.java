/*
 * Dimmable light contract: a light that also takes a level. The level is set as an int but read
 * back as a double, and both level calls, like the state query, may throw an IOException.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Encendible;
import RalvoLia.Interfaces.Funcionalidades.Nivel;

import java.io.IOException;

public interface Int_Luz_Dimmer extends Int_Luz, Encendible, Nivel {

    @Override
    public boolean encender();

    @Override
    public boolean apagar();

    @Override
    public boolean isEncendido() throws IOException;

    @Override
    public boolean setNivel(int Nivel) throws IOException;

    @Override
    public double getNivel() throws IOException;
}
