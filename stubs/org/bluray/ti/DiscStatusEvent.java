/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

import java.util.EventObject;

/** A change of the disc in the player. */
public class DiscStatusEvent extends EventObject {
    public DiscStatusEvent(Object source) {
        super(source);
    }
}
