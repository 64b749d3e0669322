/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

/**
 * The scaling of the video. The source video size is what the player is configured with: the system property
 * bd.video.size ("WIDTHxHEIGHT"), 1920x1080 if unset. A size is kept when it fits: its source rectangle lies
 * within the source video and its destination is not negative.
 */
class BdVideoSizeControl implements AWTVideoSizeControl {
    private final Dimension sourceSize = configuredSize();
    private AWTVideoSize size = new AWTVideoSize(new Rectangle(sourceSize), new Rectangle(sourceSize));

    private static Dimension configuredSize() {
        String value = System.getProperty("bd.video.size", "1920x1080");
        int x = value.indexOf('x');
        try {
            return new Dimension(Integer.parseInt(value.substring(0, x).trim()), Integer.parseInt(value.substring(x + 1).trim()));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad bd.video.size: " + value);
        }
    }

    public Dimension getSourceVideoSize() {
        return new Dimension(sourceSize);
    }

    public AWTVideoSize checkSize(AWTVideoSize sz) {
        Rectangle source = sz.getSource().intersection(new Rectangle(sourceSize));
        if (source.isEmpty()) {
            source = new Rectangle(sourceSize);
        }
        Rectangle dest = sz.getDestination();
        dest.width = Math.max(0, dest.width);
        dest.height = Math.max(0, dest.height);
        return new AWTVideoSize(source, dest);
    }

    public synchronized boolean setSize(AWTVideoSize sz) {
        AWTVideoSize checked = checkSize(sz);
        if (!checked.getSource().equals(sz.getSource()) || !checked.getDestination().equals(sz.getDestination())) {
            return false;
        }
        size = checked;
        return true;
    }

    public Component getControlComponent() {
        return null;
    }
}
