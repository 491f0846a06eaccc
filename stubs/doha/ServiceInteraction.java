/*
 * Stand-in del middleware DOHA: descubrimiento de los servicios anunciados en la carpeta
 * compartida e invocación de sus operaciones por la dirección de loopback.
 */
package doha;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ServiceInteraction {

    private final ArrayList<Service> conocidos = new ArrayList<>();

    /**
     * Relee la carpeta de descubrimiento; olvida los servicios que ya no responden.
     */
    public synchronized void searchServices() {
        conocidos.clear();
        File[] anuncios = Service.carpeta().listFiles();
        for (File anuncio : anuncios == null ? new File[0] : anuncios) {
            Service s = leer(anuncio);
            if (s != null && responde(s)) {
                conocidos.add(s);
            }
        }
    }

    public boolean searchService(String name, String id) {
        Service s = leer(new File(Service.carpeta(), name + "-" + id));
        return s != null && responde(s);
    }

    public String invokeOperation(String name, String id, String operation, ArrayList<Param> params) {
        Service s = leer(new File(Service.carpeta(), name + "-" + id));
        if (s == null) {
            return null;
        }
        try (Socket conexion = new Socket(InetAddress.getLoopbackAddress(), s.port)) {
            ObjectOutputStream out = new ObjectOutputStream(conexion.getOutputStream());
            out.writeObject(operation);
            out.writeObject(params);
            out.flush();
            ObjectInputStream in = new ObjectInputStream(conexion.getInputStream());
            in.setObjectInputFilter(Service.FILTRO);
            return (String) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized ArrayList<Service> getKnownServices(String name, String operation) {
        ArrayList<Service> lista = new ArrayList<>();
        for (Service s : conocidos) {
            if (s.getName().equals(name) && (operation == null || s.operaciones.containsKey(operation))) {
                lista.add(s);
            }
        }
        return lista;
    }

    //lee un anuncio: nombre-id, y dentro el puerto y las operaciones
    private static Service leer(File anuncio) {
        String fichero = anuncio.getName();
        int guion = fichero.indexOf('-');
        if (fichero.startsWith(".") || guion < 0 || !anuncio.isFile()) {
            return null;
        }
        try {
            List<String> lineas = Files.readAllLines(anuncio.toPath());
            Service s = new Service();
            s.setName(fichero.substring(0, guion));
            s.setId(fichero.substring(guion + 1));
            s.port = Integer.parseInt(lineas.get(0).trim());
            for (String op : lineas.get(1).split(",")) {
                s.operaciones.put(op, null);
            }
            return s;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static boolean responde(Service s) {
        try (Socket conexion = new Socket(InetAddress.getLoopbackAddress(), s.port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
