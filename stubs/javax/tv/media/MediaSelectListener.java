/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.media). Only the members the disc application calls. */
package javax.tv.media;

import java.util.EventListener;

public interface MediaSelectListener extends EventListener {
    public void selectionComplete(MediaSelectEvent event);
}
