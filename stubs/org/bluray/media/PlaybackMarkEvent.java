/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import java.util.EventObject;

/** Sent to PlaybackListeners when the playback reaches a playlist mark. */
public class PlaybackMarkEvent extends EventObject {
    private final int mark;

    public PlaybackMarkEvent(Object source, int mark) {
        super(source);
        this.mark = mark;
    }

    public String toString() {
        return "PlaybackMarkEvent[mark=" + mark + "]";
    }
}
