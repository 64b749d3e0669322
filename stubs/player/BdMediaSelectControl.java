/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;
import java.util.Vector;

import javax.tv.locator.Locator;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

/** Tells its MediaSelectListeners, on the player's event thread, when the player has switched what it presents. */
class BdMediaSelectControl implements MediaSelectControl {
    private final BdPlayer player;
    private final Vector listeners = new Vector();

    BdMediaSelectControl(BdPlayer player) {
        this.player = player;
    }

    public void addMediaSelectListener(MediaSelectListener listener) {
        BdPlayer.addListener(listeners, listener);
    }

    public void removeMediaSelectListener(MediaSelectListener listener) {
        BdPlayer.removeListener(listeners, listener);
    }

    /** The player now presents the given selection. */
    void selected(Locator locator) {
        final MediaSelectEvent event = new MediaSelectEvent(player, new Locator[] { locator });
        player.post(listeners, new BdPlayer.Notice() {
            void tell(Object listener) {
                ((MediaSelectListener) listener).selectionComplete(event);
            }
        });
    }

    public Component getControlComponent() {
        return null;
    }
}
