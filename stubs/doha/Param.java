/*
 * Stand-in del middleware DOHA: parámetro de entrada o salida de una operación.
 */
package doha;

import java.io.Serializable;

public class Param implements Serializable {

    private String name;
    private String type;
    private String value;

    public Param() {
    }

    public Param(String name, String type) {
        this(name, type, null);
    }

    public Param(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
