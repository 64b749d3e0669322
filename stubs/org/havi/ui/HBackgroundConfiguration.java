/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Color;
import java.util.Map;

/** A configuration of the background device: the background shows a single colour (the stand-in draws none). */
public class HBackgroundConfiguration extends HScreenConfiguration {
    protected HBackgroundConfiguration(HScreenDevice device, Map props) {
        super(device, props);
    }

    /** This configuration's features, all REQUIRED. */
    public HBackgroundConfigTemplate getConfigTemplate() {
        HBackgroundConfigTemplate t = new HBackgroundConfigTemplate();
        fill(t);
        return t;
    }

    /** Shows the colour (and no image). */
    public void setColor(Color color) {
    }
}
