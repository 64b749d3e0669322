/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;
import java.util.Vector;

import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * The playback position among the playlist's marks (0..998, none before the first skip) and the listeners
 * told, on the player's event thread, when a mark or a play item is reached. A playlist starts before its
 * first mark; the player has no mark table, so every mark number of a playlist can be reached.
 */
class BdPlaybackControl implements PlaybackControl {
    static final int MAX_MARKS = 999;
    static final int ENTRY_MARK = 1;
    static final int LINK_POINT = 2;

    private final BdPlayer player;
    private final Vector listeners = new Vector();
    private int mark = -1;

    BdPlaybackControl(BdPlayer player) {
        this.player = player;
    }

    public void addPlaybackControlListener(PlaybackListener listener) {
        BdPlayer.addListener(listeners, listener);
    }

    public void removePlaybackControlListener(PlaybackListener listener) {
        BdPlayer.removeListener(listeners, listener);
    }

    public void skipToMark(int newMark) throws IllegalArgumentException {
        if (newMark < 0 || newMark >= MAX_MARKS) {
            throw new IllegalArgumentException("no mark " + newMark);
        }
        synchronized (this) {
            mark = newMark;
        }
        markReached(newMark);
    }

    public boolean skipToNextMark(int type) throws IllegalArgumentException {
        if (type != ENTRY_MARK && type != LINK_POINT) {
            throw new IllegalArgumentException("no mark type " + type);
        }
        int next;
        synchronized (this) {
            if (mark + 1 >= MAX_MARKS) {
                return false;
            }
            next = ++mark;
        }
        markReached(next);
        return true;
    }

    /** A new playlist starts before its first mark. */
    synchronized void playListChanged() {
        mark = -1;
    }

    private void markReached(int reached) {
        final PlaybackMarkEvent event = new PlaybackMarkEvent(player, reached);
        player.post(listeners, new BdPlayer.Notice() {
            void tell(Object listener) {
                ((PlaybackListener) listener).markReached(event);
            }
        });
    }

    void playItemReached(int item) {
        final PlaybackPlayItemEvent event = new PlaybackPlayItemEvent(player, item);
        player.post(listeners, new BdPlayer.Notice() {
            void tell(Object listener) {
                ((PlaybackListener) listener).playItemReached(event);
            }
        });
    }

    public Component getControlComponent() {
        return null;
    }
}
