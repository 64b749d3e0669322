/*
 * Builds the menu once from the disc metadata and tests arrow-key focus moves, button states on a
 * focus change, a centered horizontal layout, disposal of graphics copies while painting, and
 * texture and text fallbacks. press wraps an AWT key event with the given code in a
 * RemoteKeyAction, runs it at once and returns the name now focused. Focus is shared across tests
 * through AppContext, so each focus test sets its own starting point.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.DebugGraphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class UiScreenTest {

    /**
     * Built once in buildMenu and shared by every test, with onUpdate run before it is shown.
     */
    static UiScreen menu;

    @BeforeClass
    public static void buildMenu() throws Throwable {
        PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());
        menu = MenuBuilder.buildMenu();
        menu.onUpdate();
        menu.setVisible(true);
    }

    static String press(int keyCode) {
        // The event is KEY_PRESSED with no modifiers, a zero time and no character, so only the
        // key code varies.
        new RemoteKeyAction(new KeyEvent(new java.awt.event.KeyEvent(new Container(),
                java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, keyCode, '\0'))).start();
        return AppContext.getFocusedName();
    }

    @Test
    public void arrowsMoveTheFocusToTheNearestButtonInTheirDirection() {
        AppContext.setFocused(menu);
        // Codes 40, 38, 39 and 37 are the AWT down, up, right and left arrows. From the menu
        // itself, down enters button_1.
        assertEquals("button_1", press(40));
        assertEquals("button_2", press(40));
        assertEquals("button_1", press(38));
        AppContext.focusButton("button_3");
        // Right from button_3 lands on button_17, and left brings the focus back to button_3.
        assertEquals("button_17", press(39));
        assertEquals("button_3", press(37));
    }

    @Test
    public void theFocusStaysWhereNoButtonLiesInTheKeysDirection() {
        AppContext.focusButton("button_1");
        // button_1 has nothing above it or to its left, and button_25 has nothing below it or to
        // its right, so each press leaves the focus where it is.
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
        // State 1 marks the focused button and state 0 an unfocused one.
        assertEquals(1, first.getState());
        assertEquals("button_2", press(40));
        assertEquals(0, first.getState());
        assertEquals(1, second.getState());
    }

    /**
     * Attributes come in name, value pairs, so an odd count would index past the end.
     */
    static ThemedLabel label(String... attributes) throws Throwable {
        ConfigNode node = new ConfigNode("label", null);
        for (int i = 0; i < attributes.length; i += 2) {
            node.putAttribute(attributes[i], attributes[i + 1]);
        }
        ThemedLabel label = new ThemedLabel();
        label.loadFrom(node);
        return label;
    }

    /**
     * A style node whose lengths are read as ints defaulting to 0, and whose matches compares a
     * value with the attribute or its default. Registered under a name, it is looked up through a
     * container's style attribute.
     */
    static class Style extends ConfigNode implements Attributes {
        Style() {
            super("style", null);
        }

        public int getLength(String key) {
            return getInt(key, 0);
        }

        public boolean matches(String key, String value, String defaultValue) {
            return value.equals(getStringWithDefault(key, defaultValue));
        }
    }

    @Test
    public void aCenteredRowIsCenteredOnItsLaidOutChildren() throws Throwable {
        Style style = new Style();
        style.putAttribute("layout", "horizontal");
        style.putAttribute("horizontal-align", "center");
        // Registering the style as row lets the container node below refer to it by that name.
        ObjectRegistry.registry.put("row", style);
        LayoutContainer row = new LayoutContainer();
        ConfigNode node = new ConfigNode("container", null);
        node.putAttribute("style", "row");
        node.putAttribute("width", "100");
        node.putAttribute("height", "10");
        row.loadFrom(node);
        ThemedLabel first = label("width", "20", "height", "10");
        ThemedLabel second = label("width", "20", "height", "10");
        row.addChild(first);
        row.addChild(second);
        row.addChild(label("width", "50", "height", "10", "visible", "false"));
        row.applyLayout();
        // The hidden 50-wide child is left out, so the two visible children take 40 of the 100
        // width. They start at (100-40)/2 = 30 and at 30+20 = 50.
        assertEquals(30, first.getX());
        assertEquals(50, second.getX());
    }

    /**
     * Graphics copies created but not yet disposed. The count is static, so it is shared across
     * this class.
     */
    static int openCopies;

    /**
     * Wraps every copy in another CountingGraphics, so copies of copies are counted too.
     */
    static class CountingGraphics extends DebugGraphics {
        CountingGraphics(Graphics g) {
            super(g);
        }

        public Graphics create() {
            openCopies++;
            return new CountingGraphics(super.create());
        }

        public void dispose() {
            openCopies--;
            super.dispose();
        }
    }

    @Test
    public void paintingATranslucentClippedNodeDisposesItsGraphicsCopies() throws Throwable {
        ThemedLabel node = label("width", "20", "height", "10", "nor_opacity", "0.5", "clip", "true");
        Graphics g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setClip(0, 0, 100, 100);
        node.paint(new CountingGraphics(g));
        // With opacity 0.5 and clip on, every copy the label's paint creates must be disposed,
        // bringing the count back to 0.
        assertEquals(0, openCopies);
    }

    @Test
    public void aTextureNotLoadedGivesTheDefaultAndABlankWrappedLabelDraws() throws Throwable {
        // A 1x1 texture with no image is the fallback returned for a path that does not load.
        Texture def = new Texture(null, 0, 0, 1, 1);
        assertSame(def, Resources.getTextureOrDefault("target/missing.png", def));

        // A fixed-width font of 10 pixels per character and 10 pixels high that draws through
        // Graphics.drawString.
        Font font = new Font() {
            public int measureWidth(String s) { return s.length() * 10; }
            public int measureHeight(String s) { return 10; }
            public int getAscent() { return 10; }
            public void drawText(Graphics g, String text, int x, int y) { g.drawString(text, x, y); }
        };
        ThemedLabel blank = label("width", "100", "height", "20", "wordwrap", "true", "label", "   ");
        // A word-wrapped label of only spaces must draw without throwing, and nothing else is
        // asserted.
        blank.drawText(new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB).createGraphics(), font);
    }
}
