/*
 * Drives the player through remote keys from the main menu into a play item and back again. press
 * hands a key name to DiscPlayer.handle as a one-word command. The two await helpers poll until
 * PSR 4 shows either the menu title 0 with a given button focused, or title 1 playing a given
 * locator with the popup menu focused. The test plays the same button twice: the first run ends at
 * the end of the media, and the second runs with display registers set and is left with back.
 */
package player;

import static org.junit.Assert.*;

import java.io.File;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import unnamed.AppContext;
import unnamed.Await;
import unnamed.GuidRegistry;
import unnamed.MediaPlayerManager;

public class PlayItemFlowTest {

    static void press(String key) throws Exception {
        DiscPlayer.handle(new String[] {key});
    }

    static void awaitMenuWithFocusOn(String button) throws Exception {
        // Every condition must hold at once, so a visible menu that still focuses another button
        // keeps the wait going until Await fails after its 10 s limit.
        Await.until("the menu with the focus on " + button, () -> RegisterAccess.getInstance().getPSR(4) == 0
                && GuidRegistry.find("menu_ao") != null
                && GuidRegistry.find("menu_ao").isVisible() && button.equals(AppContext.getFocusedName()));
    }

    static void awaitPlaying(String locator) throws Exception {
        // Playing counts only when the title, the locator and the popup focus all agree, so a
        // half-finished switch from the menu is not taken as playback.
        Await.until(locator + " in title 1", () -> RegisterAccess.getInstance().getPSR(4) == 1
                && locator.equals(BdPlayer.currentLocator()) && "menu_popup".equals(AppContext.getFocusedName()));
    }

    @Test
    public void okPlaysTheButtonsItemInTheMainTitleAndItsEndReturnsToTheMenu() throws Exception {
        DiscPlayer.insert(new File("disc").getAbsoluteFile());
        awaitMenuWithFocusOn("menu_ao");
        press("down");
        Await.until("button_1", () -> "button_1".equals(AppContext.getFocusedName()));
        press("ok");
        awaitPlaying("bd://PLAYLIST:00028");
        assertEquals(2, MediaPlayerManager.getInstance().getAudioStreamNumber());
        assertTrue(GuidRegistry.find("menu_popup").isVisible());
        assertFalse(GuidRegistry.find("menu_ao").isVisible());

        // Ending the media by hand must return to the menu title with the focus back on the button
        // that started the item, and with the menu-loop playlist playing again.
        assertTrue(BdPlayer.endOfMedia());
        awaitMenuWithFocusOn("button_1");
        assertEquals("bd://PLAYLIST:00000", BdPlayer.currentLocator());

        // a Dolby Vision display keeps the button's audio and hides the popup; back leaves the title
        RegisterAccess.getInstance().setPSR(25, 2);
        RegisterAccess.getInstance().setPSR(26, 4);
        press("ok");
        awaitPlaying("bd://PLAYLIST:00028");
        assertEquals(1, MediaPlayerManager.getInstance().getAudioStreamNumber());
        assertFalse(GuidRegistry.find("menu_popup").isVisible());
        press("back");
        awaitMenuWithFocusOn("button_1");
    }
}
