/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

public class StreamNotAvailableException extends Exception {
    public StreamNotAvailableException() {
        super();
    }

    public StreamNotAvailableException(String reason) {
        super(reason);
    }
}
