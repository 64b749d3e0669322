/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.util.Map;

/** A configuration of the video device. */
public class HVideoConfiguration extends HScreenConfiguration {
    protected HVideoConfiguration(HScreenDevice device, Map props) {
        super(device, props);
    }

    /** This configuration's features, all REQUIRED. */
    public HVideoConfigTemplate getConfigTemplate() {
        HVideoConfigTemplate t = new HVideoConfigTemplate();
        fill(t);
        return t;
    }
}
