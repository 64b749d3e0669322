/*
 * Checks how SceneManager and MenuController use the default HScreen. initScene moves the graphics
 * device to 1920x1080 and makes a visible full-screen scene. The menu background is shown on, and
 * cleared from, the still-image background device. A background image that fails to load is logged
 * as a warning. The background tests cast the device's current configuration to a still-image
 * configuration each time they read it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.havi.ui.HBackgroundDevice;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HStillImageBackgroundConfiguration;
import org.junit.Test;

public class SceneManagerTest {
    /**
     * The default background device is shared by all tests, and each test reads its current
     * configuration afresh through background().
     */
    private final HBackgroundDevice bg = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice();

    private HStillImageBackgroundConfiguration background() {
        return (HStillImageBackgroundConfiguration) bg.getCurrentConfiguration();
    }

    @Test
    public void initSceneSetsTheGraphicsTo1080AndMakesAFullScreenScene() {
        HGraphicsDevice g = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
        HGraphicsConfigTemplate t = new HGraphicsConfigTemplate();
        // Starting from a required 1280x720 configuration means initScene must change the
        // resolution and cannot find 1080 already set.
        t.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, new Dimension(1280, 720), HScreenConfigTemplate.REQUIRED);
        assertTrue(g.setGraphicsConfiguration(g.getBestConfiguration(t)));
        SceneManager.initScene();
        assertEquals(new Dimension(1920, 1080),
                g.getCurrentConfiguration().getConfigTemplate().getPreferenceObject(HScreenConfigTemplate.PIXEL_RESOLUTION));
        assertEquals(new Rectangle(0, 0, 1920, 1080), SceneManager.getScene().getBounds());
        assertTrue(SceneManager.getScene().isVisible());
    }

    @Test
    public void menuShowsThePlaceholderBackgroundImageAndHidesIt() {
        // Points the virtual file system root at the disc directory before the background is
        // loaded.
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        MenuController.loadBackground();
        MenuController.showBackground();
        // The displayed image must be the same object that was loaded into waterfallBackground.
        assertSame(MenuController.waterfallBackground.getImage(), background().getDisplayedImage());
        assertTrue(background().getDisplayedImage().getWidth() > 0);
        MenuController.hideBackground();
        assertNull(background().getDisplayedImage());
    }

    @Test
    public void backgroundImageThatFailsToLoadIsReported() {
        Config.settings.setProperty("debug", "true");
        Config.settings.setProperty("system.out", "true");
        Config.settings.setProperty("debug.mask", "31");
        // Debug on, output to System.out and mask 31 let the warning reach System.out, which is
        // swapped for a buffer around the call.
        Log.init(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            SceneManager.showBackgroundImage(new BackgroundImageResource("target/missing.jpg"));
        } finally {
            System.setOut(old);
        }
        // The warning names the resource by its string form, so the missing path appears in the
        // message.
        assertTrue(out.toString(), out.toString().contains("WARN: failed to load [BackgroundImageResource 'target/missing.jpg']"));
    }
}
