/*
 * Stand-in del middleware DOHA, que no se sirve en ningún registro: un servicio con nombre, id y
 * operaciones, que escucha en la dirección de loopback (puerto libre) y se anuncia en la carpeta
 * de descubrimiento (propiedad del sistema doha.dir; por defecto <java.io.tmpdir>/doha) con un
 * fichero <nombre>-<id> que guarda su puerto y los nombres de sus operaciones.
 */
package doha;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Properties;

public class Service {

    static final ObjectInputFilter FILTRO = ObjectInputFilter.Config.createFilter("doha.Param;java.lang.*;java.util.*;!*");

    private static Service servicio;

    private String name;
    private String id;
    int port;
    final LinkedHashMap<String, Operation> operaciones = new LinkedHashMap<>();
    private String compositionMap = "CompositionMap.xml";
    private Properties composicion;
    private final ServiceInteraction interaccion = new ServiceInteraction();

    /**
     * Un servicio más en este proceso; el del proceso es el de getService().
     */
    public Service() {
    }

    public static synchronized Service getService() {
        if (servicio == null) {
            servicio = new Service();
        }
        return servicio;
    }

    public static Service getServiceFactory(int tipo) {
        return getService();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addOp(SimpleOperation op) {
        operaciones.put(op.getName(), op);
    }

    public void addOp(CompositeOperation op) {
        operaciones.put(op.getName(), op);
    }

    public synchronized void setCompositionMap(String ruta) {
        compositionMap = ruta;
        composicion = null;
    }

    synchronized Properties getComposicion() {
        if (composicion == null) {
            composicion = new Properties();
            try (InputStream in = new FileInputStream(compositionMap)) {
                composicion.loadFromXML(in);
            } catch (IOException e) {
                System.out.println("DOHA: sin mapa de composicion " + compositionMap);
            }
        }
        return composicion;
    }

    public ServiceInteraction getS_interaction() {
        return interaccion;
    }

    static File carpeta() {
        File dir = new File(System.getProperty("doha.dir", System.getProperty("java.io.tmpdir") + File.separator + "doha"));
        dir.mkdirs();
        return dir;
    }

    /**
     * Empieza a escuchar y anuncia el servicio en la carpeta de descubrimiento.
     */
    public void initservice() {
        try {
            ServerSocket servidor = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            port = servidor.getLocalPort();
            File anuncio = new File(carpeta(), name + "-" + id);
            File temporal = new File(carpeta(), "." + name + "-" + id);
            Files.writeString(temporal.toPath(), port + "\n" + String.join(",", operaciones.keySet()) + "\n");
            Files.move(temporal.toPath(), anuncio.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            anuncio.deleteOnExit();
            new Thread(() -> {
                while (true) {
                    try {
                        Socket conexion = servidor.accept();
                        new Thread(() -> atender(conexion)).start();
                    } catch (IOException e) {
                        System.out.println("DOHA: " + e.getMessage());
                    }
                }
            }, "doha-" + name).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    //atiende una llamada: el nombre de la operación y sus parámetros; responde la salida de la operación
    @SuppressWarnings("unchecked")
    private void atender(Socket conexion) {
        try (conexion) {
            ObjectInputStream in = new ObjectInputStream(conexion.getInputStream());
            in.setObjectInputFilter(FILTRO);
            String nombre = (String) in.readObject();
            ArrayList<Param> parametros = (ArrayList<Param>) in.readObject();
            ObjectOutputStream out = new ObjectOutputStream(conexion.getOutputStream());
            out.writeObject(ejecutar(nombre, parametros));
            out.flush();
        } catch (Exception e) {
            //conexion cerrada sin llamada (comprobación de que el servicio responde)
        }
    }

    private String ejecutar(String nombre, ArrayList<Param> parametros) {
        Operation op = operaciones.get(nombre);
        if (op == null) {
            return null;
        }
        synchronized (op) {
            try {
                if (op instanceof SimpleOperation) {
                    ((SimpleOperation) op).setpIN(parametros);
                }
                op.invoke();
                return op.getParamOUT().getValue();
            } catch (RuntimeException e) {
                System.out.println("DOHA: fallo en la operacion " + nombre + ": " + e);
                return null;
            }
        }
    }
}
