/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;

import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;

/** The offset sequence of the 3D video that drives the graphics plane's depth: 0..31, or 255 for none (at start). */
class BdGraphicsOffsetControl implements GraphicsOffsetSequenceControl {
    private int sequenceId = 255;

    public synchronized void setSequenceId(int id) {
        if ((id < 0 || id > 31) && id != 255) {
            throw new IllegalArgumentException("no offset sequence " + id);
        }
        sequenceId = id;
    }

    public Component getControlComponent() {
        return null;
    }
}
