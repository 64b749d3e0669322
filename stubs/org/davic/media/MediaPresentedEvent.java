/* Stand-in for the Blu-ray player's BD-J platform (org.davic.media). Only the members the disc application calls. */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Posted by a player when it begins to present its media. */
public class MediaPresentedEvent extends ControllerEvent {
    public MediaPresentedEvent(Controller source) {
        super(source);
    }
}
