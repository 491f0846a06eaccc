/*
 * Composite operation that declares one output parameter, Nombre, when constructed. Invoking it
 * starts a service search, sets that output to null and returns null.
 */
package FenbeVel;

import doha.CompositeOperation;
import doha.Param;
import doha.Service;

public class operacionGateway extends CompositeOperation {
	public operacionGateway() {
		super();
		var pOut = new Param("Nombre", "OUTPUT");
		setpOUT(pOut);
	}
	public String invoke() {
		Service.getService().getS_interaction().searchServices();
		getParamOUT().setValue(null);
		return null;
	}
}
