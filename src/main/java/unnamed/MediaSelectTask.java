package unnamed;

/**
 * Tells a player listener that the media selection changed.
 */
public class MediaSelectTask extends TimedAction {

    final PlayerListener listener;

    public MediaSelectTask(PlayerListener listener) {
        this.listener = listener;
    }

    public void runTask() {
        if (listener != null) {
            listener.onHide();
        }
    }
}
