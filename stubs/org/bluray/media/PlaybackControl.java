/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    public void addPlaybackControlListener(PlaybackListener listener);

    public void removePlaybackControlListener(PlaybackListener listener);

    public void skipToMark(int mark) throws IllegalArgumentException;

    public boolean skipToNextMark(int type) throws IllegalArgumentException;
}
