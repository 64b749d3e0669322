/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.havi.ui.event.HBackgroundImageEvent;
import org.havi.ui.event.HBackgroundImageListener;

/** An image for the background plane, loaded from a file. */
public class HBackgroundImage {
    private final String filename;
    private volatile BufferedImage image;

    public HBackgroundImage(String filename) {
        this.filename = filename;
    }

    /**
     * Loads the file (on the calling thread) and tells the listener: imageLoaded, or
     * imageLoadFailed if the file is missing or not an image.
     */
    public void load(HBackgroundImageListener listener) {
        // Unlike HAVi, where load returns at once and the listener is told later, this blocks
        // until the listener has run.
        BufferedImage img;
        try {
            img = ImageIO.read(new File(filename));
        } catch (IOException e) {
            img = null;
        }
        image = img;
        if (img != null) {
            listener.imageLoaded(new HBackgroundImageEvent(this));
        } else {
            listener.imageLoadFailed(new HBackgroundImageEvent(this));
        }
    }

    /** The width, or -1 if not loaded. */
    public int getWidth() {
        BufferedImage img = image;
        return img == null ? -1 : img.getWidth();
    }

    /** The height, or -1 if not loaded. */
    public int getHeight() {
        BufferedImage img = image;
        return img == null ? -1 : img.getHeight();
    }

    /** Frees the loaded image. */
    public void flush() {
        image = null;
    }

    public String toString() {
        return "HBackgroundImage[" + filename + "]";
    }
}
