/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;

import org.bluray.media.StreamControl;
import org.bluray.media.StreamNotAvailableException;

/** The selected stream of one kind, numbered 1..max; it keeps the number it is set to. */
abstract class BdStreamControl implements StreamControl {
    private final String kind;
    private final int max;
    private int current;

    BdStreamControl(String kind, int max, int initial) {
        this.kind = kind;
        this.max = max;
        this.current = initial;
    }

    public synchronized int getCurrentStreamNumber() {
        return current;
    }

    public void selectStreamNumber(int num) throws StreamNotAvailableException {
        if (num < 1 || num > max) {
            throw new StreamNotAvailableException(kind + " stream " + num + " is not available (1.." + max + ")");
        }
        int previous;
        synchronized (this) {
            previous = current;
            current = num;
        }
        if (previous != num) {
            changed();
        }
    }

    /** Called after the selected stream changed. */
    void changed() {
    }

    public Component getControlComponent() {
        return null;
    }
}
