/*
 * A Runnable that, when run, asks the shared MediaPlayerManager to play its stored item with its
 * listener.
 */
package unnamed;

class TrackStarter implements Runnable {

    private final MediaItem item;
    private final PlayerEventAdapter listener;

    TrackStarter(PlayerEventAdapter listener, MediaItem item) {
        this.listener = listener;
        this.item = item;
    }

    public void run() {
        MediaPlayerManager.getInstance().play(item, listener);
    }
}
