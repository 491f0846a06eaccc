/*
 * Reads a service id and device id from standard input, overrides both with fixed test values, and
 * builds an Accion from them with a fixed operation, service name and dimmer-light device type. It
 * then prints the action's serialized form, followed by its id.
 */
package FenbeVel;

import RalvoLia.Accion;
import RalvoLia.Constantes;
import RalvoLia.DatosInvocacionServicio;

import java.util.Scanner;

public class GeneradorAccion {
	public static void main(String[] args) {
		Scanner sc = new Scanner(System.in);
		System.out.println("Introduce IdServicio:");
		String idServicio = sc.nextLine();
		System.out.println("Introduce IdDispositivo:");
		String idDispositivo = sc.nextLine();
		String op = "Apagar";
		String nombreServ = "ServicioGateway";
		System.out.println("Introduce tipo dispositivo:");
		int tipo = Constantes.LUZ_DIMMER;
		// The identifiers read above are replaced by fixed test values
		idServicio="gw63fb89260baf4353b353fc23a43eccfb";
		idDispositivo="733ad79c23c841eab8741513d70e21ea";
		// Operation, service name and type all come from the constants set above.
		Accion acc = new Accion(new DatosInvocacionServicio(idDispositivo,idServicio,nombreServ,tipo),op,null);
		System.out.println(acc.serializar());
		System.out.println(acc.getId());
	}
}
