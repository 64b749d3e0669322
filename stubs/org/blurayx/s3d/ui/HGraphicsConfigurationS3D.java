/* Stand-in for the Blu-ray player's BD-J platform (org.blurayx.s3d.ui). Only the members the disc application calls. */
package org.blurayx.s3d.ui;

import java.util.Map;

import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HScreenDevice;

/** A graphics configuration of a stereoscopic-aware player: it holds the graphics offset value. */
public class HGraphicsConfigurationS3D extends HGraphicsConfiguration {
    private volatile int offset;

    public HGraphicsConfigurationS3D(HScreenDevice device, Map props) {
        super(device, props);
    }

    public void setOffsetValue(int offset) {
        this.offset = offset;
    }

    public int getOffsetValue() {
        return offset;
    }
}
