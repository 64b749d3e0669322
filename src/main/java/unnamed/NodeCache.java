package unnamed;

/**
 * What is playing, or waiting to play: an item, or a playlist and its listener.
 */
public class NodeCache {
    public PlayListWithTitles playlist;
    public MediaItem item;
    public PlayerListener listener;

    public void init() {
        playlist = null;
        item = null;
        listener = null;
    }
}
