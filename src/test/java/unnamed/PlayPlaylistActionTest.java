/*
 * Runs PlayPlaylistAction over three item names, one of them unknown, and records each item the
 * player starts, ending the media by hand as the player would. The before step loads the registry
 * and sets PSR 4 to the main title. The one control passed in sets ended when the action runs its
 * controls after the last item.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.bluray.system.RegisterAccess;
import org.junit.Before;
import org.junit.Test;

import player.BdPlayer;

public class PlayPlaylistActionTest {

    /**
     * Item names in the order they started playing.
     */
    final ArrayList played = new ArrayList();
    boolean ended;

    @Before
    public void playInTheMainTitle() {
        PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());
        RegisterAccess.getInstance().setPSR(4, MenuSettings.mainTitle);
    }

    /** Starts the list, ends its items as the player would and records what played. */
    void run(boolean loop, int endings) throws Exception {
        PlayListWithTitles list = new PlayListWithTitles("Core Universe,No Such Item,Valerian", MenuSettings.mainTitle);
        new PlayPlaylistAction(list, new PlayerControl[] { new AbstractTimedListener() {
            public void start() {
                ended = true;
            }
        } }, loop).start();
        // Each round waits until something plays or the controls have run. After endings+1 items
        // are recorded, the loop stops without ending the current item.
        for (int i = 0; ; i++) {
            Await.until("playback " + i, true, () -> BdPlayer.currentLocator() != null || ended);
            if (ended) {
                return;
            }
            played.add(MediaPlayerManager.getInstance().getCurrentPlayItem().name);
            if (i == endings) {
                return;
            }
            assertTrue(BdPlayer.endOfMedia());
        }
    }

    @Test
    public void playsTheItemsInOrderSkipsAMissingNameThenRunsItsControls() throws Exception {
        run(false, 2);
        // No Such Item is skipped, so two items play and the controls run on the round that would
        // have been the third.
        assertEquals("[Core Universe, Valerian]", played.toString());
        assertTrue(ended);
    }

    @Test
    public void aLoopingListStartsAgainFromTheFirst() throws Exception {
        run(true, 2);
        // When looping, the third start is Core Universe again and the controls never run.
        assertEquals("[Core Universe, Valerian, Core Universe]", played.toString());
        assertFalse(ended);
    }
}
