/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import javax.media.Control;

/** The stream of one kind (audio, subtitles, PiP video) the player presents, by stream number. */
public interface StreamControl extends Control {
    public int getCurrentStreamNumber();

    public void selectStreamNumber(int num) throws StreamNotAvailableException;
}
