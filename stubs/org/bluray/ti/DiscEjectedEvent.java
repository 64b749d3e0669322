/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

/** The disc was ejected. */
public class DiscEjectedEvent extends DiscStatusEvent {
    public DiscEjectedEvent(Object source) {
        super(source);
    }
}
