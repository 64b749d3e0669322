/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.application). Only the members the disc application calls. */
package org.dvb.application;

import java.util.EventObject;

/** A change of an application's state. */
public class AppStateChangeEvent extends EventObject {
    /**
     * Only the source is kept. DVB's event also gives the AppID, both states and a failure flag.
     */
    public AppStateChangeEvent(Object source) {
        super(source);
    }
}
