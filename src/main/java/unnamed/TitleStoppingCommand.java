/*
 * Forwards a titleStopping call for its title id to the listener registered in AppContext, doing
 * nothing when none is set and logging any exception.
 */
package unnamed;

public class TitleStoppingCommand extends AbstractTimedListener {
	
	private final int titleId;
	
	public TitleStoppingCommand(int titleId) {
		this.titleId = titleId;
	}
	
	public void start() {
		com.draratro.sandbox.event.RemoteTitleChangeListener listener = AppContext.getListener();
		if (listener != null) {
			try {
				listener.titleStopping(this.titleId);
			} catch (Throwable t) {
				Log.logException(t);
			}
		}
	}

}
