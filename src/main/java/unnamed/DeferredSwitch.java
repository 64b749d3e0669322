package unnamed;

/**
 * Hands the end of media on to the listener of the item that ended.
 */
public class DeferredSwitch extends AbstractTimedListener {

    private final MediaItem item;
    private final PlayerListener listener;

    public DeferredSwitch(MediaItem item, PlayerListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public void start() {
        // With no listener this control does nothing. The item is passed on as given, even if it
        // is null.
        if (listener != null) {
            listener.onEndOfMedia(item);
        }
    }
}
