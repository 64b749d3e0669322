/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui.event). Only the members the disc application calls. */
package org.havi.ui.event;

import java.util.EventObject;

/** The end of loading an HBackgroundImage (its source). */
public class HBackgroundImageEvent extends EventObject {
    public HBackgroundImageEvent(Object source) {
        super(source);
    }
}
