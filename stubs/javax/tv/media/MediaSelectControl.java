/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.media). Only the members the disc application calls. */
package javax.tv.media;

import javax.media.Control;

public interface MediaSelectControl extends Control {
    public void addMediaSelectListener(MediaSelectListener listener);

    public void removeMediaSelectListener(MediaSelectListener listener);
}
