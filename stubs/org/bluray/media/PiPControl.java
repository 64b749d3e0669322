/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

/** The picture-in-picture (secondary video) stream, whether it is shown, and whether full screen. */
public interface PiPControl extends StreamControl {
    public boolean getDisplay();

    public boolean getFullScreen();
}
