/* Stand-in for the Blu-ray player's BD-J platform (org.davic.media). Only the members the disc application calls. */
package org.davic.media;

import javax.media.Control;

public interface SubtitlingLanguageControl extends Control {
    public boolean isSubtitlingOn();

    /** Turns subtitles on or off; returns whether they were on before. */
    public boolean setSubtitling(boolean on);
}
