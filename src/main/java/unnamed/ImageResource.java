/*
 * Holds an image that is read from its path only when load is called and kept until release. The
 * size getters give 0 while nothing is loaded.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * An image file loaded on demand.
 */
public class ImageResource implements StateHandler {

    private final String path;
    private Image image;

    public ImageResource(String path) {
        this.path = path;
    }

    public Image getImage() {
        return image;
    }

    public synchronized boolean load() {
        // A loaded image is reused. A read that throws (which is logged) or that yields no image
        // returns false and leaves the resource unloaded.
        if (image != null) {
            return true;
        }
        try {
            image = ImageIO.read(new File(path));
            return image != null;
        } catch (Throwable t) {
            Log.logException(t);
            return false;
        }
    }

    public void release() {
        if (image != null) {
            image.flush();
            image = null;
        }
    }

    public int getSize() {
        // Four bytes per pixel; for example, 100x50 gives 20000.
        return image != null ? getWidth() * getHeight() * 4 : 0;
    }

    public int getWidth() {
        return image != null ? image.getWidth(null) : 0;
    }

    public int getHeight() {
        return image != null ? image.getHeight(null) : 0;
    }

    public String toString() {
        return "[ImageResource '" + path + "']";
    }
}
