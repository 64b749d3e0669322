/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui.event). Only the members the disc application calls. */
package org.havi.ui.event;

/** Told whether an HBackgroundImage loaded. */
public interface HBackgroundImageListener {
    void imageLoaded(HBackgroundImageEvent event);

    void imageLoadFailed(HBackgroundImageEvent event);
}
