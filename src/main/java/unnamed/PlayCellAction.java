package unnamed;

public class PlayCellAction extends AbstractTimedListener
{
	final MediaItem cell;
	final int titleIndex;
	final boolean useMark;
	int mode;

	public PlayCellAction(MediaItem cell1, int index)
	{
		this(cell1, -1, index);
	}

	public PlayCellAction(MediaItem cell1, int index1, int mode)
	{
		this(cell1, index1, false, mode);
	}

	public PlayCellAction(MediaItem cell1, int index1, boolean use_mark,
			int mode)
	{
		cell = cell1;
		titleIndex = index1;
		useMark = use_mark;
		this.mode = mode;
	}

	public void start()
	{
		if (MenuSettings.isTitle(mode))
		{

			playTitle();
		} else
		{
			PlaybackState.getInstance().setPending(cell);
			BlurayHelper.jumpToTitle(mode);
		}
	}

	void playTitle()
	{

		if (titleIndex == -1)
			MediaPlayerManager.getInstance().play(cell,
					new PlayItemListener());
		else
			MediaPlayerManager.getInstance().play(cell,
					new PlayItemListener(titleIndex));
	}
}
