/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.media). Only the members the disc application calls. */
package org.dvb.media;

import java.util.EventListener;
import java.util.EventObject;

public interface SubtitleListener extends EventListener {
    public void subtitleStatusChanged(EventObject event);
}
