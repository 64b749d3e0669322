/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Dimension;
import java.util.Map;

import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;

/** The graphics plane. Its configurations are HGraphicsConfigurationS3D. */
public class HGraphicsDevice extends HScreenDevice {
    HGraphicsDevice() {
        super(new Dimension[] {new Dimension(1920, 1080), new Dimension(1280, 720),
                new Dimension(960, 540), new Dimension(720, 480), new Dimension(720, 576)});
        current = make(defaults());
    }

    HScreenConfiguration make(Map props) {
        return new HGraphicsConfigurationS3D(this, props);
    }

    public HGraphicsConfiguration getCurrentConfiguration() {
        return (HGraphicsConfiguration) current;
    }

    /** @return the configuration, or null if the device cannot meet what the template requires */
    public HGraphicsConfiguration getBestConfiguration(HGraphicsConfigTemplate template) {
        return (HGraphicsConfiguration) best(template);
    }

    /** @return false if the configuration is null or not one of this device's */
    public boolean setGraphicsConfiguration(HGraphicsConfiguration configuration) {
        return set(configuration);
    }
}
