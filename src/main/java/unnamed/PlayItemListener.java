/*
 * Handles a running play item. On prefetch it applies a one-time start position and starts
 * playback. On start it records the current item, may force audio stream 2 and shows the
 * "menu_popup" state. At end of media it jumps to the top menu title, or restarts the top menu
 * loop when already in the top menu.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class PlayItemListener extends AbstractRateChangeListener {

	public PlayItemListener() {
		super();
		currentAngle=-1;
		startSeconds=-1;
	}

	/**
	 * A non-negative startSeconds is sought once, after the next prefetch completes. The value -1,
	 * as set by the no-argument constructor, means no seek.
	 */
	public PlayItemListener(int startSeconds) {
		super();
		currentAngle=-1;
		this.startSeconds=startSeconds;
	}

    public void onStart(MediaItem mi) {
    }
    
    public void onEndOfMedia(MediaItem mi) {
        if (MenuSettings.isTopMenu()==false) {
            BlurayHelper.jumpToTitle(MenuSettings.topMenuTitle);
        }
        else {
            MenuController.playTopMenuLoop();
        }
    }

    public void onPlaybackMark(PlaybackMarkEvent pme) {
    }

    public void onPlayItem(PlaybackPlayItemEvent ppie) {
    }

    public void onControllerEvent(ControllerEvent ce) {
        super.onControllerEvent(ce);
        // The current item is read before the event type is checked, so the prefetch and start
        // branches report the same item.
        MediaItem mi=MediaPlayerManager.getInstance().getCurrentPlayItem();
        if (ce instanceof PrefetchCompleteEvent) {
            if (startSeconds>=0) {
                MediaPlayerManager.getInstance().seekSeconds(startSeconds);
                // Reset so that a later prefetch on this listener does not seek again.
                startSeconds=-1;
            }
            MenuStateController.onPrefetched(mi);
            // When active is set, playback is paused and the flag cleared, and start is still
            // called right after.
            if (active) {
                MediaPlayerManager.getInstance().pause();
                active= false;
            }
            MediaPlayerManager.getInstance().start();
        } 
        else if(ce instanceof StartEvent) {
            PlaybackState.getInstance().setCurrentCell(
                    MediaPlayerManager.getInstance().getCurrentPlayItem());
            MenuStateController.onStarted(mi);
            // Audio stream 2 is selected unless both register flags are set, so either flag being
            // clear forces it.
            if(! (PlayerRegisters.isFlag25Set() && PlayerRegisters.isFlag26Bit2() ) ) {
                Log.log("Forcing Audio 2");
                MediaPlayerManager.getInstance().selectAudioStream(2);
            }
            AppContext.showState("menu_popup");
        }
        else if( ce instanceof RateChangeEvent) {
        }
    }

	public void onShow() {
	}

	public void onHide() {
	}

	public void onTick(long ts) {
	}

}
