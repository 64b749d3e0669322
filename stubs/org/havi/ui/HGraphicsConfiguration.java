/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.util.Map;

/** A configuration of the graphics device. */
public class HGraphicsConfiguration extends HScreenConfiguration {
    protected HGraphicsConfiguration(HScreenDevice device, Map props) {
        super(device, props);
    }

    /** This configuration's features, all REQUIRED. */
    public HGraphicsConfigTemplate getConfigTemplate() {
        HGraphicsConfigTemplate t = new HGraphicsConfigTemplate();
        fill(t);
        return t;
    }
}
