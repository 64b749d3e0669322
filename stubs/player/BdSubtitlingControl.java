/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.util.EventObject;
import java.util.Vector;

import org.bluray.media.SubtitlingControl;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

/**
 * Subtitle streams 1..255 (the first selected at start), subtitles on or off (off at start) and the PiP
 * subtitle mode. Its SubtitleListeners are told, on the player's event thread, whenever one of these changes.
 */
class BdSubtitlingControl extends BdStreamControl implements SubtitlingControl, SubtitlingEventControl {
    private final BdPlayer player;
    private final Vector listeners = new Vector();
    private boolean on;
    private boolean pipSubtitleMode;

    BdSubtitlingControl(BdPlayer player) {
        super("subtitle", 255, 1);
        this.player = player;
    }

    public synchronized boolean isSubtitlingOn() {
        return on;
    }

    public boolean setSubtitling(boolean newOn) {
        boolean previous;
        synchronized (this) {
            previous = on;
            on = newOn;
        }
        if (previous != newOn) {
            changed();
        }
        return previous;
    }

    public synchronized boolean isPipSubtitleMode() {
        return pipSubtitleMode;
    }

    public void addSubtitleListener(SubtitleListener listener) {
        BdPlayer.addListener(listeners, listener);
    }

    public void removeSubtitleListener(SubtitleListener listener) {
        BdPlayer.removeListener(listeners, listener);
    }

    void changed() {
        final EventObject event = new EventObject(this);
        player.post(listeners, new BdPlayer.Notice() {
            void tell(Object listener) {
                ((SubtitleListener) listener).subtitleStatusChanged(event);
            }
        });
    }
}
