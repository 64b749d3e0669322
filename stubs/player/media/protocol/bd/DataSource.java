/*
 * Stand-in for the Blu-ray player's BD-J platform: the JMF data source of the bd protocol, found by
 * javax.media.Manager under the "player" protocol prefix (registered by org.davic.media.MediaLocator).
 * It connects to a bd://...PLAYLIST:nnnnn locator; its content is played by player.BdPlayer.
 */
package player.media.protocol.bd;

import java.io.IOException;

import javax.media.Duration;
import javax.media.Time;

import org.bluray.net.BDLocator;

public class DataSource extends javax.media.protocol.DataSource {
    /** The content type; javax.media.Manager looks its handler up as player.media.content.video.bd.Handler. */
    public static final String CONTENT_TYPE = "video.bd";

    private BDLocator playList;

    public DataSource() {
    }

    public void connect() throws IOException {
        if (getLocator() == null) {
            throw new IOException("no locator");
        }
        BDLocator locator;
        try {
            locator = new BDLocator(getLocator().toExternalForm());
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
        if (locator.getPlayListId() < 0) {
            throw new IOException("not a playlist locator: " + locator);
        }
        playList = locator;
    }

    public void disconnect() {
        playList = null;
    }

    public String getContentType() {
        if (playList == null) {
            throw new Error("DataSource not connected");
        }
        return CONTENT_TYPE;
    }

    public void start() throws IOException {
        if (playList == null) {
            throw new IOException("DataSource not connected");
        }
    }

    public void stop() throws IOException {
    }

    public Object getControl(String controlType) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return Duration.DURATION_UNKNOWN;
    }
}
