/*
 * Level switch contract that adds level-change action hooks to the push switch. Listing Pulsable
 * again changes nothing.
 */
package RalvoLia.Interfaces.Dispositivos;

import RalvoLia.Interfaces.Funcionalidades.Control_Niveles;
import RalvoLia.Interfaces.Funcionalidades.Pulsable;

public interface Int_Interruptor_Niveles extends Int_Interruptor, Control_Niveles, Pulsable {

}
