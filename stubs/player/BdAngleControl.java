/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;

import org.bluray.media.AngleControl;

/** Angles 1..9; the first is presented at start. */
class BdAngleControl implements AngleControl {
    private int angle = 1;

    public synchronized int getCurrentAngle() {
        return angle;
    }

    public synchronized void selectAngle(int newAngle) throws IllegalArgumentException {
        if (newAngle < 1 || newAngle > 9) {
            throw new IllegalArgumentException("no angle " + newAngle + " (1..9)");
        }
        angle = newAngle;
    }

    public Component getControlComponent() {
        return null;
    }
}
