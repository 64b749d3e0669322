/*
 * Declares lifecycle calls that mirror an Xlet's init, start, pause and destroy, each able to
 * throw XletStateChangeException, plus creating a JMF Player for a MediaLocator and releasing it
 * again.
 */
package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public abstract interface XletPlayerHost {
	  public abstract void init(Xlet xlet, XletContext context)
	    throws XletStateChangeException;

	  public abstract void start() throws XletStateChangeException;

	  public abstract void pause() throws XletStateChangeException;

	  public abstract void destroy(boolean unconditional)
	    throws XletStateChangeException;

	  public abstract Player createPlayer(MediaLocator source)
	    throws NoPlayerException, IOException;

	  public abstract void releasePlayer(Player player);

}
