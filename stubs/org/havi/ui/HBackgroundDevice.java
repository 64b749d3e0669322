/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

/**
 * The background plane. Every configuration of it is an HStillImageBackgroundConfiguration:
 * it has CHANGEABLE_SINGLE_COLOR and STILL_IMAGE, and cannot be without them.
 */
public class HBackgroundDevice extends HScreenDevice {
    HBackgroundDevice() {
        super(new Dimension[] {new Dimension(1920, 1080), new Dimension(1280, 720),
                new Dimension(720, 480), new Dimension(720, 576)});
        HashMap p = defaults();
        p.put(Integer.valueOf(HBackgroundConfigTemplate.CHANGEABLE_SINGLE_COLOR), Boolean.TRUE);
        p.put(Integer.valueOf(HBackgroundConfigTemplate.STILL_IMAGE), Boolean.TRUE);
        current = make(p);
    }

    HScreenConfiguration make(Map props) {
        return new HStillImageBackgroundConfiguration(this, props);
    }

    boolean supports(int id, Object v) {
        if (id == HBackgroundConfigTemplate.CHANGEABLE_SINGLE_COLOR || id == HBackgroundConfigTemplate.STILL_IMAGE) {
            return Boolean.TRUE.equals(v);
        }
        return super.supports(id, v);
    }

    public HBackgroundConfiguration getCurrentConfiguration() {
        return (HBackgroundConfiguration) current;
    }

    /** @return the configuration, or null if the device cannot meet what the template requires */
    public HBackgroundConfiguration getBestConfiguration(HBackgroundConfigTemplate template) {
        return (HBackgroundConfiguration) best(template);
    }

    /** @return false if the configuration is null or not one of this device's */
    public boolean setBackgroundConfiguration(HBackgroundConfiguration configuration) {
        return set(configuration);
    }
}
