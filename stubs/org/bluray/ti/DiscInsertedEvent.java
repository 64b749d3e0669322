/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

/** A disc was inserted. */
public class DiscInsertedEvent extends DiscStatusEvent {
    public DiscInsertedEvent(Object source) {
        super(source);
    }
}
