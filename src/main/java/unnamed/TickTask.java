/*
 * A Stopwatch that adds up elapsed frame time. Once 500 ms have built up, it resets and, if the
 * player is ready, sends the current media time to the current listener.
 */
package unnamed;

public class TickTask implements Stopwatch {

	long elapsed = 0;
	
	public void start() {
	}

	public void update() {
		elapsed += AppContext.getElapsedMillis();
		
		if( elapsed < 500 )
			return;
		
		// Any excess is dropped: with 33 ms frames, the 16th update reaches 528 ms and then starts
		// again from 0.
		elapsed = 0;
		
		try {
			// get current handler
			PlayerListener handler = MediaPlayerManager.getInstance().getCurrentListener();
			int t = MediaPlayerManager.getInstance().getMediaTimeMillis();
			
			// send tick to listener
			if( handler != null && MediaPlayerManager.getInstance().isPlayerReady() ) {
				handler.onTick(t);
			}
		}
		catch(Throwable ex) {
			Log.logException(ex);
		}
	}
}
