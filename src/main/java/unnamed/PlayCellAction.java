/*
 * Timed action that plays one media item, optionally from a start offset in seconds. start plays
 * it at once when MenuSettings.isTitle accepts the target title. Otherwise it records the item as
 * pending in PlaybackState and jumps to that title.
 */
package unnamed;

public class PlayCellAction extends AbstractTimedListener
{
	final MediaItem cell;
	final int startSeconds;
	final boolean useMark;
	int title;

	public PlayCellAction(MediaItem cell, int title)
	{
		this(cell, -1, title);
	}

	public PlayCellAction(MediaItem cell, int startSeconds, int title)
	{
		this(cell, startSeconds, false, title);
	}

	public PlayCellAction(MediaItem cell, int startSeconds, boolean useMark,
			int title)
	{
		this.cell = cell;
		this.startSeconds = startSeconds;
		this.useMark = useMark;
		this.title = title;
	}

	public void start()
	{
		if (MenuSettings.isTitle(title))
		{

			playTitle();
		} else
		{
			PlaybackState.getInstance().setPending(cell);
			BlurayHelper.jumpToTitle(title);
		}
	}

	void playTitle()
	{

		// -1 means no start offset, so the listener is built without one.
		if (startSeconds == -1)
			MediaPlayerManager.getInstance().play(cell,
					new PlayItemListener());
		else
			MediaPlayerManager.getInstance().play(cell,
					new PlayItemListener(startSeconds));
	}
}
