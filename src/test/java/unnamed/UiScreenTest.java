package unnamed;

import static org.junit.Assert.*;

import java.awt.Container;

import org.junit.BeforeClass;
import org.junit.Test;

public class UiScreenTest {

    static UiScreen menu;

    @BeforeClass
    public static void buildMenu() throws Throwable {
        PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());
        menu = MenuBuilder.buildMenu();
        menu.onUpdate();
        menu.setVisible(true);
    }

    static String press(int keyCode) {
        new RemoteKeyAction(new KeyEvent(new java.awt.event.KeyEvent(new Container(),
                java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, keyCode, '\0'))).stop();
        return AppContext.getFocusedName();
    }

    @Test
    public void arrowsMoveTheFocusToTheNearestButtonInTheirDirection() {
        AppContext.setFocused(menu);
        assertEquals("button_1", press(40));
        assertEquals("button_2", press(40));
        assertEquals("button_1", press(38));
        AppContext.focusButton("button_3");
        assertEquals("button_17", press(39));
        assertEquals("button_3", press(37));
    }

    @Test
    public void theFocusStaysWhereNoButtonLiesInTheKeysDirection() {
        AppContext.focusButton("button_1");
        assertEquals("button_1", press(38));
        assertEquals("button_1", press(37));
        AppContext.focusButton("button_25");
        assertEquals("button_25", press(40));
        assertEquals("button_25", press(39));
    }

    @Test
    public void aFocusChangeSwitchesTheOldAndTheNewButtonsState() {
        ThemedLabel first = (ThemedLabel) GuidRegistry.find("button_1");
        ThemedLabel second = (ThemedLabel) GuidRegistry.find("button_2");
        AppContext.focusButton("button_1");
        assertEquals(1, first.getState());
        assertEquals("button_2", press(40));
        assertEquals(0, first.getState());
        assertEquals(1, second.getState());
    }
}
