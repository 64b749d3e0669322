/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

/** Told when a disc is inserted or ejected. */
public interface DiscStatusListener {
    void receiveDiscStatusEvent(DiscStatusEvent event);
}
