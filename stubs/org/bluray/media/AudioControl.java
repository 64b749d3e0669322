/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

public interface AudioControl extends StreamControl {
}
