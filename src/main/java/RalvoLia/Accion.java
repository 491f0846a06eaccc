package RalvoLia;

import doha.Param;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;

import org.ws4d.java.communication.protocol.http.Base64Util;

/**
 * Clase Accion, es el modelo de la operacion ejecutable en un dispositivo, 
 * esta compuesta por un datosInvocacionServicio (que es la entrada donde se invoca la accion), 
 * un nombre de la operación y los parametros de entrada necesarios para esta
 * 
 */
public class Accion implements Serializable {

    /**
     * Clase para contener el parametro en su forma para DOHA y su forma para enviarlo por la red
     */
    class ParametroDOHA implements Serializable {
        
        /**
         * This is an inner class, not a static nested one, so serializing a ParametroDOHA also
         * writes the enclosing Accion. Both classes are on the allow list in esClaseDeAccion.
         */
        String nombre;
        String valor;

        public ParametroDOHA(String nombre, String valor) {
            this.nombre = nombre;
            this.valor = valor;
        }
    }
    
    private final DatosInvocacionServicio dis; //entrada donde se solicita realizar la accion
    private final String nombreOperacion; //nombre y prototipo de la operacion

    /**
     * Values are always held as strings. traducirAccion_A_DOHA declares every one as type
     * "String", including numeric ones such as Nivel.
     */
    private ArrayList<ParametroDOHA> parametros; //datos de los parametros de la función en string (para el id se mete el id que tiene en ese momento la acción)

    /**
     * Constructor de la clase
     * @param datosInvocacionServicio entrada donde se invoca la acción
     * @param nombreoperacion nombre de la operación
     * @param parametros parametros de entrada de la operacion
     */
    public Accion(DatosInvocacionServicio datosInvocacionServicio, String nombreoperacion, ArrayList<Param> parametros) {
        // When parametros is null, dis is dereferenced below, so in that case the constructor
        // requires a non-null datosInvocacionServicio. An empty but non-null list gives an action
        // with no parameters.
        this.dis = datosInvocacionServicio;
        this.nombreOperacion = nombreoperacion;
        this.parametros = new ArrayList<ParametroDOHA>();

        //si parametros es nulo, es una operación sin parametros de entrada, para evitar esto se mete el id, para que no sea erroneo
        if (parametros == null) {
            this.parametros.add(new ParametroDOHA(Constantes.PE_ID_VIRTUALIZADO, this.dis.getIdDispositivo()));
        } else {
            // sino se traduce a parametros accion
            this.parametros = traducirDOHA_A_Accion(parametros);
        }
    }

    public DatosInvocacionServicio getDis() {
        return this.dis;
    }

    public String getNombreOperacion() {
        return this.nombreOperacion;
    }

    /**
     * Each call builds a new list of new Param objects, so editing the result leaves the stored
     * parameters unchanged.
     */
    public ArrayList<Param> getParametros() {
        return traducirAccion_A_DOHA(parametros);
    }

    /**
     * Método para ejecutar la operación en el dispositivo
     *
     * @return resultado de la operación
     * @throws IOException
     *
     */
    public String ejecutar() throws IOException {

        // With no dis or no operation name nothing is invoked and null is returned, so callers
        // must handle a null result.
        if (dis != null && this.nombreOperacion != null) {
            return OperacionesSmartNetwork.invocarOperacion(this.dis, this.nombreOperacion, traducirAccion_A_DOHA(this.parametros));
        }
        System.out.println("Accion Erronea");
        return null;
    }

    /**
     * Método para ejecutar la operación en el dispositivo, incluyendo
     * parametros de entrada dinamicos 
     * @param parametros los parametros dinamicos a introducir, como el evento de entrada.
     * @return resultado de la operación
     * @throws IOException
     *
     */
    public String ejecutarAñadiendoParametros(ArrayList<Param> parametros) throws IOException {

        // The dynamic parameters are appended to a copy, so the stored action keeps only its fixed
        // parameters and can run again for the next event. The argument must not be null.
        Accion conParametros = new Accion(this.dis, this.nombreOperacion, this.getParametros());
        for (Param aux : parametros) {
            conParametros.parametros.add(new ParametroDOHA(aux.getName(),aux.getValue()));
        }

        return conParametros.ejecutar();
    }

    /**
     * Método para obtener el id, el id de la acción esta definido como el 
     * NombreOperacion+"-"+idDispositivo.
     *
     * @return id de la acción
     */
    public String getId() {
        // Requires dis to be non-null. For example, operation "Encender" on device "7" gives
        // "Encender-7".
        return this.nombreOperacion + "-" + this.dis.getIdDispositivo();
    }

    /**
     * Método para deserializar la acción.
     *
     * @param objetoSerializado objeto en base64 a deserializar
     * @return acción deserializada, o null si falla
     */
    public static Accion deSerializar(String objetoSerializado) {
        Accion accion = null;
        try {
            // Any failure returns null with no trace: bad Base64, a rejected class, or a top-level
            // object that is not an Accion (a ClassCastException at the cast).
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decode(objetoSerializado));
            ObjectInputStream ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Only classes on the allow list may be resolved. Strings travel as stream
                    // primitives and never reach this check.
                    if (!esClaseDeAccion(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "clase no permitida en una Accion");
                    }
                    return super.resolveClass(desc);
                }
            };
            accion = (Accion) ois.readObject();
            ois.close();
        } catch (Exception e) {
        }

        return accion;

    }

    //Método interno que indica si una clase forma parte de la estructura serializada de una acción
    private static boolean esClaseDeAccion(String nombre) {
        // Any new serializable field type added to Accion, ParametroDOHA or
        // DatosInvocacionServicio must be listed here, or deserialization of every action fails.
        return nombre.equals(Accion.class.getName())
                || nombre.equals(ParametroDOHA.class.getName())
                || nombre.equals(DatosInvocacionServicio.class.getName())
                || nombre.equals(ArrayList.class.getName());
    }

    /**
     * Método para serializar la acción. se codifica luego en
     * base64 para que no tenga problema el transporte de la información
     *
     * @return objeto en Base64
     */
    public String serializar() {
           // Returns null after printing the stack trace if serialization fails.
           try {
            ByteArrayOutputStream fout = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(this);
            // The stream is closed before toByteArray so that block-buffered data is flushed into
            // the byte array.
            oos.close();
            String datosSalida = Base64Util.encodeBytes(fout.toByteArray());
            return datosSalida;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Método interno que traduce los parametros internos (ParametroDOHA) al formato de DOHA (Param)
    private ArrayList<Param> traducirAccion_A_DOHA(ArrayList<ParametroDOHA> parametros) {

        ArrayList<Param> salida = new ArrayList<Param>();
        for (ParametroDOHA x : parametros) {
            salida.add(new Param(x.nombre, "String", x.valor));
        }
        return salida;
    }

    //Método interno que traduce el parametro de entrada al formato (ParametroDOHA) para ser serializado entre los dispositivos
    private ArrayList<ParametroDOHA> traducirDOHA_A_Accion(ArrayList<Param> parametros) {

        ArrayList<ParametroDOHA> salida = new ArrayList<ParametroDOHA>();
        for (Param x : parametros) {
            salida.add(new ParametroDOHA(x.getName(), x.getValue()));
        }
        return salida;
    }

}
