/*
 * Implements XletPlayerHost with empty Xlet lifecycle callbacks. Players come straight from the
 * JMF Manager for the given locator, and releasePlayer closes a player and ignores null.
 */
package unnamed;

import java.io.IOException;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public class MediaPlayerHost implements XletPlayerHost {

	public void init(Xlet xlet, XletContext ctx) {
	}

	public void start() throws XletStateChangeException {
	}

	public void pause() throws XletStateChangeException {
	}

	public void destroy(boolean unconditional) throws XletStateChangeException {
	}

	public Player createPlayer(MediaLocator locator) throws NoPlayerException, IOException {
		// A NoPlayerException or IOException from Manager reaches the caller unchanged.
		return Manager.createPlayer(locator);
	}

	public void releasePlayer(Player p) {
		if( p != null ) {
			p.close();
		}
	}
}
