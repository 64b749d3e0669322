/*
 * When started, looks up the node by id and sets its value only if it is a TextureBar; other or
 * unknown ids are ignored.
 */
package unnamed;

/**
 * Sets the value of a progress bar node.
 */
public class ProgressEvent extends AbstractTimedListener {

    private final String nodeId;
    private final float value;

    public ProgressEvent(String nodeId, float value) {
        this.nodeId = nodeId;
        this.value = value;
    }

    public void start() {
        UiNode node = GuidRegistry.find(nodeId);
        if (node instanceof TextureBar) {
            ((TextureBar) node).setValue(value);
        }
    }
}
