package unnamed;

import org.bluray.media.PlaybackMarkEvent;

public class PlaybackMarkTask extends TimedAction {

	final PlaybackMarkEvent mark;
	final PlayerListener listener;

	public PlaybackMarkTask(PlaybackMarkEvent apme,PlayerListener pl) {
		super();
		mark=apme;
		listener=pl;
	}

	public void runTask() {
		if (listener!=null) 
			listener.onPlaybackMark(mark);
	}
	
}
