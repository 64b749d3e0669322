/*
 * Inserts the disc directory into the player and waits for the main menu to show. It then checks
 * that first play left the player in title 0 on the menu-loop playlist, with the menu focused,
 * loading finished and the loading screen hidden. Last, it asks the player for a screenshot.
 */
package player;

import static org.junit.Assert.*;

import java.io.File;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import unnamed.AppContext;
import unnamed.Await;
import unnamed.GuidRegistry;

public class DiscStartTest {

    @Test
    public void firstPlayReachesTheMainMenuWithTheMenuLoopPlaying() throws Exception {
        DiscPlayer.insert(new File("disc").getAbsoluteFile());
        Await.until("the main menu", () -> GuidRegistry.find("menu_ao") != null
                && GuidRegistry.find("menu_ao").isVisible());
        // PSR 4 holds the current title number, and 0 is the menu title that the other tests wait
        // for.
        assertEquals(0, RegisterAccess.getInstance().getPSR(4));
        assertEquals("bd://PLAYLIST:00000", BdPlayer.currentLocator());
        assertEquals("menu_ao", AppContext.getFocusedName());
        assertTrue("loading reached 1", unnamed.MenuSettings.loaded);
        assertFalse(GuidRegistry.find("loading_screen").isVisible());

        File shot = new File("target/menu.png");
        DiscPlayer.handle(new String[] {"shot", shot.getPath()});
    }
}
