/*
 * Base contract that the device interfaces extend. It gives a read-only identifier and type, and a
 * name, location and description that can each be read and set.
 */
package RalvoLia.Interfaces.Dispositivos;

public interface Int_HomeDevice {

    String getIdentificador();

    String getNombre();

    int getTipo();

    String getLocalizacion();

    String getDescripcion();

    void setNombre(String nombre);

    void setLocalizacion(String localizacion);

    void setdescripcion(String descripcion);

}
