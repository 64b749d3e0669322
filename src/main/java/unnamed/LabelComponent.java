package unnamed;

public class LabelComponent extends ListenerHolder {

    String label = "";

    public LabelComponent(String label, ConfigNode configNode) {
        setListener(configNode);
        this.label = label;
    }

    public short getPriority() {
        return 3;
    }

    public String getLabel() {
        return label;
    }
}
