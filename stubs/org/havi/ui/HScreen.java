/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

/** The player's screen: a graphics, a background and a video device. */
public class HScreen {
    private static final HScreen DEFAULT = new HScreen();

    private final HGraphicsDevice graphics = new HGraphicsDevice();
    private final HBackgroundDevice background = new HBackgroundDevice();
    private final HVideoDevice video = new HVideoDevice();

    private HScreen() {
    }

    public static HScreen getDefaultHScreen() {
        return DEFAULT;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }

    public HBackgroundDevice getDefaultHBackgroundDevice() {
        return background;
    }

    public HVideoDevice getDefaultHVideoDevice() {
        return video;
    }

    /**
     * Sets configurations of this screen's devices together.
     * @return false (and nothing set) if one is null or not of this screen's devices
     */
    public synchronized boolean setCoherentScreenConfigurations(HScreenConfiguration[] configurations) {
        if (configurations == null || configurations.length == 0) {
            return false;
        }
        for (int i = 0; i < configurations.length; i++) {
            HScreenConfiguration c = configurations[i];
            if (c == null || (c.device != graphics && c.device != background && c.device != video)) {
                return false;
            }
        }
        for (int i = 0; i < configurations.length; i++) {
            configurations[i].device.set(configurations[i]);
        }
        return true;
    }
}
