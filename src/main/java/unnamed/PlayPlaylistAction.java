package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class PlayPlaylistAction extends AbstractTimedListener implements
		PlayerListener
{

	private final PlayerControl controls[];
	private final PlayList playlist;

	public PlayPlaylistAction(PlayList play_list, PlayerControl controls_[])
	{
		playlist = play_list;
		controls = controls_;
	}

	public String toString()
	{
		return (new StringBuffer()).append("PlayPlaylistAction() -> ")
				.append(playlist).toString();
	}

	public void stop()
	{
		
		if (playlist.size() > 0)
		{

			MediaPlayerManager.getInstance().play(playlist.nextItem(), this);

		}else if(controls != null)
			AppContext.applyControls(controls);

	}

	public void onStart(MediaItem item)
	{
	}

	public void playCurrent()
	{

		MediaItem item = playlist.nextItem();
	
		if(item != null)
			MediaPlayerManager.getInstance().play(item, this);

		else if(controls != null)
			AppContext.applyControls(controls);

	}

	public void onEndOfMedia(MediaItem I)
	{
		playCurrent();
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
	 * Will be invoked when start playing a new <code>PlayItem</code>.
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
