/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import org.bluray.media.PiPControl;

/** The picture-in-picture video: streams 1..32, none (255) at start; hidden and not full screen at start. */
class BdPiPControl extends BdStreamControl implements PiPControl {
    private boolean display;
    private boolean fullScreen;

    BdPiPControl() {
        super("PiP video", 32, 255);
    }

    public synchronized boolean getDisplay() {
        return display;
    }

    public synchronized boolean getFullScreen() {
        return fullScreen;
    }
}
