/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

/** The disc in the player. */
public class Disc {
    private final String id;

    public Disc(String id) {
        this.id = id;
    }

    /** The 128-bit disc id as 32 hex digits. */
    public String getId() {
        return id;
    }
}
