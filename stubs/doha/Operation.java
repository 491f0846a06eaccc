/*
 * Stand-in del middleware DOHA: lo común a las operaciones simples y compuestas de un servicio.
 */
package doha;

public abstract class Operation {

    private String name;
    private Param pOUT;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setpOUT(Param pOUT) {
        this.pOUT = pOUT;
    }

    public Param getParamOUT() {
        return pOUT;
    }

    public abstract String invoke();
}
