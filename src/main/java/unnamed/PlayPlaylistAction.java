package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class PlayPlaylistAction extends AbstractTimedListener implements
		PlayerListener
{

	private final PlayerControl controls[];
	private final PlayListWithTitles playlist;
	private final boolean loop;
	/**
	 * One listener instance is shared by direct playback and by the pending playlist handed to
	 * PlaybackState.
	 */
	private final PlaylistPlayerListener listener = new PlaylistPlayerListener(this);

	public PlayPlaylistAction(PlayListWithTitles playlist, PlayerControl controls[], boolean loop)
	{
		this.playlist = playlist;
		this.controls = controls;
		this.loop = loop;
	}

	public String toString()
	{
		return (new StringBuffer()).append("PlayPlaylistAction() -> ")
				.append(playlist).toString();
	}

	/**
	 * Starts at the playlist's current index, which need not be the first item.
	 */
	public void start()
	{
		playCurrent();
	}

	/**
	 * Moves on to the next item; past the last one a looping list starts
	 * again from the first.
	 */
	public void playNext()
	{
		playlist.nextItem();
		// Without looping, stepping past the end leaves the entry null, so playCurrent() runs the
		// controls.
		if (loop && playlist.getCurrentEntry() == null)
			playlist.resetIndex();
		playCurrent();
	}

	public void onStart(MediaItem item)
	{
	}

	/**
	 * Plays the current item in its title, or jumps to that title first;
	 * after the last item runs the controls.
	 */
	public void playCurrent()
	{

		MediaItem item = playlist.getCurrentEntry();
	
		// No current entry means the list is exhausted or empty. If controls is null, nothing
		// happens.
		if(item == null)
		{
			if(controls != null)
				AppContext.applyControls(controls);
		}
		else if(MenuSettings.isTitle(playlist.getTitle()))
			MediaPlayerManager.getInstance().play(item, listener);

		else
		{
			// The playlist and listener are parked before the jump so they can be resumed in the
			// new title.
			PlaybackState.getInstance().setPendingPlaylist(playlist, listener);
			BlurayHelper.jumpToTitle(playlist.getTitle());
		}

	}

	public void onEndOfMedia(MediaItem item)
	{
		// Chains playback: each item's end starts the next.
		playNext();
	}

	/**
	 * Will be invoked when a PlaybackMark has been reached.
	 * 
	 * @param evt
	 *            <code>PlaybackMarkEvent</code> instance.
	 */

	public void onPlaybackMark(PlaybackMarkEvent evt)
	{
	}

	/**
	 * Will be invoked when start playing a new <code>MediaItem</code>.
	 * 
	 * @param evt
	 *            <code>PlaybackPlayItemEvent</code> instance.
	 */
	public void onPlayItem(PlaybackPlayItemEvent evt)
	{
	}

	/**
	 * Will be invoked when a <code>ControllerEvent</code> has been sent by a
	 * <code>Player</code>.
	 * 
	 * @param ev
	 *            <code>ControllerEvent</code> instance.
	 */
	public void onControllerEvent(ControllerEvent ev)
	{
		// Playback starts only after prefetch completes. Other controller events are ignored.
		if (ev instanceof PrefetchCompleteEvent)
			MediaPlayerManager.getInstance().start();

	}

	public void onShow()
	{
	}

	public void onHide()
	{
	}

	public void onTick(long ticktime)
	{
	}

}
