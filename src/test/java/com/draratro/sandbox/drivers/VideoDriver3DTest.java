/*
 * Checks VideoDriver3D against the player registers and the default HAVi screen. The psr helper
 * sets the four registers that the capability rules read. The video, graphics and background
 * helpers each read that device's current configuration template, so every assertion sees what the
 * driver last applied.
 */
package com.draratro.sandbox.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.bluray.system.RegisterAccess;
import org.bluray.ui.BDVideoConfigTemplate;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HScreenRectangle;
import org.junit.Test;

import player.BdPlayer;

public class VideoDriver3DTest {
    private static final int S3D = 17;
    private static final Dimension HD = new Dimension(1920, 1080);
    private final VideoDriver3D driver = new VideoDriver3D();
    private final HScreen screen = HScreen.getDefaultHScreen();

    /**
     * Every call sets all four registers, so no value from a previous step carries over.
     */
    private static void psr(int p22, int p23, int p24, int p31) {
        RegisterAccess r = RegisterAccess.getInstance();
        r.setPSR(22, p22);
        r.setPSR(23, p23);
        r.setPSR(24, p24);
        r.setPSR(31, p31);
    }

    private HScreenConfigTemplate video() {
        return screen.getDefaultHVideoDevice().getCurrentConfiguration().getConfigTemplate();
    }

    private HScreenConfigTemplate graphics() {
        return screen.getDefaultHGraphicsDevice().getCurrentConfiguration().getConfigTemplate();
    }

    private HScreenConfigTemplate background() {
        return screen.getDefaultHBackgroundDevice().getCurrentConfiguration().getConfigTemplate();
    }

    @Test
    public void capabilityRulesFollowThePlayerRegisters() {
        psr(1, 1, 0x20, 0x130240); // profile 5 (3D bit 20, version 2.4), stereo BD-J, 3D display, 3D output mode
        assertTrue(driver.isProfile5());
        assertTrue(driver.is3DCapable());
        assertTrue(driver.isStereoScopicMode());
        assertFalse(driver.isBDJPS3());
        // Only the first two registers change, and that alone turns off both 3D capability and
        // stereoscopic mode.
        psr(2, 0, 0x20, 0x130240);
        assertFalse(driver.is3DCapable());
        assertFalse(driver.isStereoScopicMode());
        // With the third register at 0, 3D capability is lost even though the fourth matches the
        // first case.
        psr(0, 1, 0x00, 0x130240);
        assertFalse(driver.is3DCapable());
        // Only the fourth register differs from the previous passing pattern. isProfile5 fails,
        // and is3DCapable fails with it.
        psr(0, 1, 0x20, 0x030240);
        assertFalse(driver.isProfile5());
        assertFalse(driver.is3DCapable());
        // A fourth register one below the first case's value also fails isProfile5.
        psr(0, 1, 0x20, 0x13023f);
        assertFalse(driver.isProfile5());
        psr(0, 1, 0x80, 0);
        assertFalse(driver.isBDJPS3());
        // With the product-name property set, the same registers make isBDJPS3 and is3DCapable
        // true. The finally block clears the property so later checks do not see it.
        System.setProperty("sony.product.name", "ps3 player");
        try {
            assertTrue(driver.isBDJPS3());
            assertTrue(driver.is3DCapable());
            psr(0, 0, 0x80, 0);
            assertFalse(driver.is3DCapable());
            psr(0, 1, 0xa0, 0);
            assertFalse(driver.isBDJPS3());
        } finally {
            System.clearProperty("sony.product.name");
        }
    }

    @Test
    public void configure3DVideoSetsTwoVideoPlanesOnlyWhenThePlayerHasThem() {
        // Without 0x20 in the third register, the driver refuses and video keeps one plane.
        psr(0, 1, 0, 0x130240);
        assertFalse(driver.configure3DVideo());
        assertEquals(S3DProperty.ONE_PLANE, video().getPreferenceObject(S3D));
        psr(0, 1, 0x20, 0x130240);
        assertTrue(driver.configure3DVideo());
        assertEquals(S3DProperty.TWO_PLANES, video().getPreferenceObject(S3D));
        // Only the video device turns two-plane. Graphics and background stay one plane, and video
        // is at 1920x1080.
        assertEquals(S3DProperty.ONE_PLANE, graphics().getPreferenceObject(S3D));
        assertEquals(S3DProperty.ONE_PLANE, background().getPreferenceObject(S3D));
        assertEquals(HD, video().getPreferenceObject(HScreenConfigTemplate.PIXEL_RESOLUTION));
        assertTrue(driver.flatten3DVideo());
        assertEquals(S3DProperty.ONE_PLANE, video().getPreferenceObject(S3D));
    }

    @Test
    public void setKeepResolutionKeepsTheVideoInItsAreaWithGraphicsAt1080() {
        HGraphicsDevice g = screen.getDefaultHGraphicsDevice();
        HGraphicsConfigTemplate t = new HGraphicsConfigTemplate();
        // Graphics start at 1280x720, so the test shows setKeepResolution moving them to
        // 1920x1080.
        t.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, new Dimension(1280, 720), HScreenConfigTemplate.REQUIRED);
        assertTrue(g.setGraphicsConfiguration(g.getBestConfiguration(t)));
        assertTrue(driver.setKeepResolution(true, new Rectangle(960, 540, 960, 540)));
        assertEquals(HD, graphics().getPreferenceObject(HScreenConfigTemplate.PIXEL_RESOLUTION));
        assertEquals(HScreenConfigTemplate.REQUIRED, video().getPreferencePriority(BDVideoConfigTemplate.KEEP_RESOLUTION));
        // The pixel rectangle is normalized against 1920x1080: x is 960/1920 = 0.5 and y is
        // 540/1080 = 0.5, and the width and height are likewise 0.5.
        assertEquals(new HScreenRectangle(0.5f, 0.5f, 0.5f, 0.5f), video().getPreferenceObject(HScreenConfigTemplate.SCREEN_RECTANGLE));
        assertTrue(driver.setKeepResolution(false, new Rectangle(0, 0, 960, 540)));
        assertEquals(HScreenConfigTemplate.REQUIRED_NOT, video().getPreferencePriority(BDVideoConfigTemplate.KEEP_RESOLUTION));
        // With keep-resolution off, the video area is the full screen even though a 960x540
        // rectangle was passed.
        assertEquals(new HScreenRectangle(0, 0, 1, 1), video().getPreferenceObject(HScreenConfigTemplate.SCREEN_RECTANGLE));
    }

    @Test
    public void graphicsOffsetAndOffsetSequence() {
        assertTrue(driver.setGraphicsOffset(7));
        // The offset is read back from the graphics device's current configuration, cast to its
        // S3D form.
        assertEquals(7, ((HGraphicsConfigurationS3D) screen.getDefaultHGraphicsDevice().getCurrentConfiguration()).getOffsetValue());
        BdPlayer player = new BdPlayer();
        assertTrue(driver.setGraphicsOffsetSequence(player, 3));
        // On a new player, sequence 3 is accepted and 40 is refused.
        assertFalse(driver.setGraphicsOffsetSequence(player, 40));
    }
}
