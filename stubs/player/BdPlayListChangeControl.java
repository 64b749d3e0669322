/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;

import org.bluray.media.PlayListChangeControl;
import org.bluray.net.BDLocator;

/** The playlist the player presents; selecting another one switches the player to it. */
class BdPlayListChangeControl implements PlayListChangeControl {
    private final BdPlayer player;

    BdPlayListChangeControl(BdPlayer player) {
        this.player = player;
    }

    public void selectPlayList(BDLocator locator) {
        player.selectPlayList(locator);
    }

    public BDLocator getCurrentPlayList() {
        return player.getPlayList();
    }

    public Component getControlComponent() {
        return null;
    }
}
