/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    public int getCurrentAngle();

    public void selectAngle(int angle) throws IllegalArgumentException;
}
