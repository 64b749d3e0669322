/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.media). Only the members the disc application calls. */
package org.dvb.media;

import javax.media.Control;

public interface SubtitlingEventControl extends Control {
    public void addSubtitleListener(SubtitleListener listener);

    public void removeSubtitleListener(SubtitleListener listener);
}
