package unnamed;

/**
 * A queued control that carries a remote key: when the queue runs it,
 * the key is handled.
 */
public abstract class Callback extends AbstractTimedListener {

    protected final KeyEvent keyEvent;

    public Callback(KeyEvent event) {
        this.keyEvent = event;
    }

    public int getKeyCode() {
        return keyEvent.getKeyCode();
    }

    public abstract void onKeyPressed();

    /**
     * When the queue starts this control, the key is handled at once. keyEvent must be non-null
     * for getKeyCode.
     */
    public void start() {
        onKeyPressed();
    }
}
