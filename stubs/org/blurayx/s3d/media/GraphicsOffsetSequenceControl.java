/* Stand-in for the Blu-ray player's BD-J platform (org.blurayx.s3d.media). Only the members the disc application calls. */
package org.blurayx.s3d.media;

import javax.media.Control;

/** Chooses which offset sequence of the 3D video stream drives the graphics plane's depth. */
public interface GraphicsOffsetSequenceControl extends Control {
    public void setSequenceId(int id);
}
