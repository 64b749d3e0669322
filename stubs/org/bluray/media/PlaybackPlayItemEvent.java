/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import java.util.EventObject;

/** Sent to PlaybackListeners when the playback enters a play item of the playlist. */
public class PlaybackPlayItemEvent extends EventObject {
    private final int playItem;

    public PlaybackPlayItemEvent(Object source, int playItem) {
        super(source);
        this.playItem = playItem;
    }

    public String toString() {
        return "PlaybackPlayItemEvent[playItem=" + playItem + "]";
    }
}
