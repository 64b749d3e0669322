/*
 * Holds a fixed text label under a parent config node and reports type code 3.
 */
package unnamed;

public class LabelComponent extends ListenerHolder {

    String label = "";

    public LabelComponent(String label, ConfigNode configNode) {
        setParent(configNode);
        this.label = label;
    }

    public short getType() {
        return 3;
    }

    public String getLabel() {
        return label;
    }
}
