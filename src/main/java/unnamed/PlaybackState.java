/*
 * Single shared instance holding two NodeCache objects, one for the current playback and one for
 * the item or playlist to play after a title jump. It also keeps a static copy of a return-jump
 * title read from a player register.
 */
package unnamed;

public class PlaybackState
{

	private static PlaybackState instance;
	public NodeCache cache;
	public NodeCache pendingCache;
	private static int returnJumpTitle = 0;

	public static PlaybackState getInstance()
	{
		if (instance == null)
			instance = new PlaybackState();

		return instance;
	}

	/**
	 * Failures while building the caches are logged rather than thrown, so either cache may be
	 * left null.
	 */
	private PlaybackState()
	{
		try
		{
			cache = new NodeCache();
			cache.init();
			pendingCache = new NodeCache();
			pendingCache.init();
		} catch (Throwable catchall)
		{
			Log.logException(catchall);
		}
	}

	public static void saveReturnJumpTitle()
	{
		// Copies alternate GPR 500 into the static field. clearReturnJumpRegister zeroes the
		// register but leaves this copy, which only resetReturnJumpTitle clears.
		returnJumpTitle = BlurayHelper.getGprAlt(500);
	}

	public static void clearReturnJumpRegister()
	{
		BlurayHelper.setGprAlt(500, 0);
	}

	public static int getReturnJumpTitle()
	{
		return returnJumpTitle;
	}

	public static void resetReturnJumpTitle()
	{
		returnJumpTitle = 0;
	}

	public void setCurrentCell(MediaItem cell)
	{
		this.cache.playlist = null;
		this.cache.item = cell;
	}

	/**
	 * Only a pending single item counts; a pending playlist on its own gives false.
	 */
	public boolean hasPending()
	{
		return pendingCache.item != null;
	}

	public void setPending(MediaItem cell)
	{
		// Setting either kind of pending entry clears the other, so at most one of item and
		// playlist is set. The listener is left unchanged here.
		pendingCache.playlist = null;
		pendingCache.item = cell;
	}

	public MediaItem getPending()
	{
		return pendingCache.item;
	}

	public void setPendingPlaylist(PlayListWithTitles playlist, PlayerListener listener)
	{
		pendingCache.item = null;
		pendingCache.playlist = playlist;
		pendingCache.listener = listener;
	}

	public PlayListWithTitles getPendingPlaylist()
	{
		return pendingCache.playlist;
	}

	public PlayerListener getPendingListener()
	{
		return pendingCache.listener;
	}
}
