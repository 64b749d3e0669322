/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.media). Only the members the disc application calls. */
package javax.tv.media;

import java.awt.Dimension;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
    public Dimension getSourceVideoSize();

    public AWTVideoSize checkSize(AWTVideoSize sz);

    public boolean setSize(AWTVideoSize sz);
}
