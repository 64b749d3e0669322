/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.media). Only the members the disc application calls. */
package javax.tv.media;

import java.util.EventObject;

import javax.media.Controller;
import javax.tv.locator.Locator;

/** Sent to MediaSelectListeners when the player has changed what it presents. */
public class MediaSelectEvent extends EventObject {
    public MediaSelectEvent(Controller source, Locator[] selection) {
        super(source);
    }
}
