/*
 * Task that delivers one playback mark event to one listener when run; a null listener makes it do
 * nothing.
 */
package unnamed;

import org.bluray.media.PlaybackMarkEvent;

public class PlaybackMarkTask extends TimedAction {

	final PlaybackMarkEvent mark;
	final PlayerListener listener;

	public PlaybackMarkTask(PlaybackMarkEvent markEvent,PlayerListener playerListener) {
		super();
		mark=markEvent;
		listener=playerListener;
	}

	public void runTask() {
		if (listener!=null) 
			listener.onPlaybackMark(mark);
	}
	
}
