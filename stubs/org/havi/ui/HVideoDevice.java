/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import org.bluray.ui.BDVideoConfigTemplate;

/** The video plane. Besides the common features it has KEEP_RESOLUTION (off at first). */
public class HVideoDevice extends HScreenDevice {
    HVideoDevice() {
        super(new Dimension[] {new Dimension(1920, 1080), new Dimension(1280, 720),
                new Dimension(720, 480), new Dimension(720, 576)});
        HashMap p = defaults();
        p.put(Integer.valueOf(BDVideoConfigTemplate.KEEP_RESOLUTION), Boolean.FALSE);
        current = make(p);
    }

    HScreenConfiguration make(Map props) {
        return new HVideoConfiguration(this, props);
    }

    boolean supports(int id, Object v) {
        return id == BDVideoConfigTemplate.KEEP_RESOLUTION || super.supports(id, v);
    }

    public HVideoConfiguration getCurrentConfiguration() {
        return (HVideoConfiguration) current;
    }

    /** @return the configuration, or null if the device cannot meet what the template requires */
    public HVideoConfiguration getBestConfiguration(HVideoConfigTemplate template) {
        return (HVideoConfiguration) best(template);
    }

    /** @return false if the configuration is null or not one of this device's */
    public boolean setVideoConfiguration(HVideoConfiguration configuration) {
        return set(configuration);
    }
}
