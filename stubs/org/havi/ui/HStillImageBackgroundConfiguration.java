/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Color;
import java.io.IOException;
import java.util.Map;

/** A background configuration that shows a single colour or a still image. */
public class HStillImageBackgroundConfiguration extends HBackgroundConfiguration {
    private volatile HBackgroundImage image;

    protected HStillImageBackgroundConfiguration(HScreenDevice device, Map props) {
        super(device, props);
    }

    /** Shows the colour; the image shown till now goes. */
    public void setColor(Color color) {
        image = null;
        super.setColor(color);
    }

    /** Shows a loaded image. @throws IOException if the image is not loaded */
    public void displayImage(HBackgroundImage image) throws IOException {
        if (image.getWidth() < 0) {
            throw new IOException("background image not loaded");
        }
        this.image = image;
    }

    /** The stand-in's reading of the background: the image shown, or null when it shows the colour. */
    public HBackgroundImage getDisplayedImage() {
        return image;
    }
}
