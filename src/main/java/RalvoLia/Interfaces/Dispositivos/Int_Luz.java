/*
 * Light contract made of the home-device accessors plus on, off and a state query. Only the query
 * may throw an IOException.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Encendible;

import java.io.IOException;

public interface Int_Luz extends Int_HomeDevice, Encendible {

    @Override
    public boolean encender();

    @Override
    public boolean apagar();

    @Override
    public boolean isEncendido() throws IOException;
}
