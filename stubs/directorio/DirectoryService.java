/*
 * Stand-in del servicio de directorio ("DirectoryService", id "0000") y de la factoría de servicios
 * ("ServieFactory") de la red SmartHome, que no forman parte de este proyecto. Guarda en memoria los
 * servicios dados de alta y avisa a los suscritos de cada cambio. Se encuentran por la carpeta
 * compartida de DOHA (doha.dir).
 */
package directorio;

import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;
import RalvoLia.DeviceListSerializada;

import doha.Param;
import doha.Service;
import doha.SimpleOperation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.ws4d.java.communication.protocol.http.Base64Util;

public class DirectoryService {

    private final LinkedHashMap<String, DatosInvocacionServicio> servicios = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> suscritos = new LinkedHashMap<>(); //id -> nombre del servicio
    private final Service directorio = new Service();
    private final Service factoria = new Service();

    public static void main(String[] args) {
        DirectoryService ds = iniciar();
        System.out.println(Constantes.S_DIRECTORIO + " con ID:" + ds.directorio.getId());
        System.out.println(Constantes.S_SERVICEFACTORY + " con ID:" + ds.factoria.getId());
    }

    /**
     * Inicia el directorio y la factoría dentro de este proceso.
     */
    public static DirectoryService iniciar() {
        DirectoryService ds = new DirectoryService();
        ds.directorio.setName(Constantes.S_DIRECTORIO);
        ds.directorio.setId(Constantes.IDDEFECTO_S_DIRECTORIO);
        operacion(ds.directorio, Constantes.OP_SOLICITARID, op -> UUID.randomUUID().toString().replaceAll("-", ""));
        operacion(ds.directorio, Constantes.OP_ALTASERVICIO, op -> ds.alta(valor(op, "ID_Dispositivo"), valor(op, "ID_Servicio"),
                valor(op, "Nombre_Servicio"), Integer.parseInt(valor(op, "Tipo"))));
        operacion(ds.directorio, Constantes.OP_DARSERVICIOBAJA, op -> ds.baja(valor(op, "ID_Dispositivo")));
        operacion(ds.directorio, Constantes.OP_LISTASERVICIOS, op -> ds.lista(op, null));
        operacion(ds.directorio, Constantes.OP_LISTASERVICIOSPORTIPO, op -> ds.lista(op, Integer.valueOf(valor(op, Constantes.PE_OP_LISTASERVICIOSPORTIPO_TIPO))));
        operacion(ds.directorio, Constantes.OP_ANULARNOTIFICACIONESLISTA, op -> ds.anular(valor(op, Constantes.PE_OP_ANULARNOTIFICACIONESLISTA_IDSERVICIO)));
        ds.directorio.initservice();

        ds.factoria.setName(Constantes.S_SERVICEFACTORY);
        ds.factoria.setId(UUID.randomUUID().toString().replaceAll("-", ""));
        operacion(ds.factoria, Constantes.OP_GENERARSERVICIO, op -> ds.alta(valor(op, Constantes.PE_OP_GENERARSERVICIO_ID),
                valor(op, Constantes.PE_OP_GENERARSERVICIO_GWID), valor(op, Constantes.PE_OP_GENERARSERVICIO_SERVICENAME),
                Integer.parseInt(valor(op, Constantes.PE_OP_GENERARSERVICIO_TIPO))));
        operacion(ds.factoria, Constantes.OP_ELIMINARSERVICIO, op -> ds.baja(valor(op, Constantes.PE_OP_ELIMINARSERVICIO_ID)));
        ds.factoria.initservice();
        return ds;
    }

    private static void operacion(Service servicio, String nombre, Function<SimpleOperation, String> cuerpo) {
        SimpleOperation op = new SimpleOperation() {
            @Override
            public String invoke() {
                getParamOUT().setValue(cuerpo.apply(this));
                return getParamOUT().getValue();
            }
        };
        op.setName(nombre);
        op.setpOUT(new Param("Salida", "OUTPUT"));
        servicio.addOp(op);
    }

    private static String valor(SimpleOperation op, String nombre) {
        return op.getParamIN(nombre).getValue();
    }

    private String alta(String idDispositivo, String idServicio, String nombreServicio, int tipo) {
        synchronized (this) {
            servicios.put(idDispositivo, new DatosInvocacionServicio(idDispositivo, idServicio, nombreServicio, tipo));
        }
        notificar(tipo);
        return "true";
    }

    private String baja(String idDispositivo) {
        DatosInvocacionServicio borrado;
        synchronized (this) {
            borrado = servicios.remove(idDispositivo);
        }
        if (borrado == null) {
            return "false";
        }
        notificar(borrado.getTipo());
        return "true";
    }

    private String lista(SimpleOperation op, Integer tipo) {
        DeviceListSerializada salida = new DeviceListSerializada();
        salida.lista = new ArrayList<>();
        synchronized (this) {
            for (DatosInvocacionServicio d : servicios.values()) {
                if (tipo == null || d.getTipo() == tipo) {
                    salida.lista.add(d);
                }
            }
            if (Boolean.parseBoolean(valor(op, "Notificar"))) {
                suscritos.put(valor(op, "ID_Servicio"), valor(op, "Nombre_Serv"));
            }
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bytes);
            oos.writeObject(salida);
            oos.close();
            return Base64Util.encodeBytes(bytes.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized String anular(String idServicio) {
        return String.valueOf(suscritos.remove(idServicio) != null);
    }

    //avisa a cada suscrito del cambio en la lista de ese tipo; el que no responde se salta
    private void notificar(int tipo) {
        ArrayList<Map.Entry<String, String>> avisar;
        synchronized (this) {
            avisar = new ArrayList<>(suscritos.entrySet());
        }
        ArrayList<Param> parametros = new ArrayList<>();
        parametros.add(new Param(Constantes.PE_OP_RECIBIRREPORTECAMBIOLISTA_TIPO, "INPUT", String.valueOf(tipo)));
        for (Map.Entry<String, String> s : avisar) {
            directorio.getS_interaction().invokeOperation(s.getValue(), s.getKey(), Constantes.OP_RECIBIRREPORTARCAMBIOLISTA, parametros);
        }
    }
}
