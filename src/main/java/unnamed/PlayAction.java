/*
 * A themed label that, when Enter is pressed, submits a task list that either plays a single
 * MediaItem looked up by name in PlayListRegistry or plays a PlayListWithTitles. Both come from
 * the settings read in loadFrom, along with the title, audio stream, subtitle stream, subtitle
 * flag and angle. loadFrom must run before consumesEnter, otherwise both targets are null and
 * Enter is refused.
 */
package unnamed;

public class PlayAction extends ThemedLabel
{
    protected MediaItem playItem;
    protected PlayListWithTitles playList;
    protected int audioStream = 1;
    protected int subtitleStream = 1;
    protected boolean subFlag = false;
    protected int angle = 0;
    /**
     * This default is taken from MenuSettings when the object is constructed.
     */
    protected int title = MenuSettings.mainTitle;
    boolean loopInfinite = false;

    public void loadFrom(ConfigNode element) throws Throwable
    {
        super.loadFrom(element);
        title = element.getInt("title", MenuSettings.mainTitle);
        // When a playlist key is present it takes precedence and playItem stays null; otherwise
        // the item is looked up by name, using "" when the key is missing, and may be null if no
        // item is found.
        if (element.containsKey("playlist"))
        {
            String playListName = element.getString("playlist");
            if (element.containsKey("titles"))
            {
                String titles = element.getString("titles");
                // A titles string takes precedence over the single title number read above.
                playList = new PlayListWithTitles(playListName, titles);
            }
            else
            {
                playList = new PlayListWithTitles(playListName, title);
            }
            loopInfinite = element.getBoolean("loop_infinite", false);
        }
        else
        {
            playItem = PlayListRegistry.getInstance().findPlayItem(
                    element.getStringWithDefault("playitem", ""));
        }
        // Title was already read at the top with the same key and default, so this reassigns the
        // same value.
        title = element.getInt("title", MenuSettings.mainTitle);
        audioStream = element.getInt("audio", 1);
        subtitleStream = element.getInt("subtitle", 1);
        subFlag = element.getBoolean("sub_flag", false);
        angle = element.getInt("angle", 0);
        // A subtitle setting without an explicit sub_flag turns subtitles on; for example,
        // subtitle="2" with no sub_flag gives subFlag true, while subtitle="0" leaves it false.
        if (!subFlag && subtitleStream > 0 && !element.containsKey("sub_flag") && element.containsKey("subtitle"))
        {
            subFlag = true;
        }
    }

    public boolean consumesEnter()
    {
        // Returning false leaves the Enter key unconsumed.
        if (playItem == null && playList == null)
        {
            Log.error(getId() + ": " + "playItem and playList are both null!");
            return false;
        }
        MenuController.returnFocusButton = getId();
        // The tasks run in the order they are added: menu reset, play mode, player reset, and then
        // the play action appended by the helper.
        TaskList tasklist = new TaskList();
        tasklist.add(new MenuResetAction());
        tasklist.add(new PlayModeAction(this, 1));
        tasklist.add(new PlayerResetAction());
        if (playItem == null)
        {
            playPlayList(tasklist);
        }
        else
        {
            playPlayItem(tasklist);
        }
        return true;
    }

    private void playPlayItem(TaskList tasklist)
    {
        Log.log("playPlayItem(): playItem: " + playItem.name);
        tasklist.add(new PlayCellAction(playItem, title));
        MenuStateController.setPlayback(playItem, audioStream, subtitleStream, subFlag,
                angle);
        AppContext.submitTasks(tasklist);
    }

    protected void playPlayList(TaskList tasklist)
    {
        // The index is reset so each press plays from the start of the list.
        playList.resetIndex();
        Log.log("playPlayList(): playItem: " + playList.getName());
        // A LaunchAction for MenuSettings.topMenuTitle is passed along with the loop flag.
        tasklist.add(new PlayPlaylistAction(playList, new PlayerControl[] {
                new LaunchAction(MenuSettings.topMenuTitle) }, loopInfinite));
        MenuStateController.setPlayback(playList.getName(), audioStream, subtitleStream, subFlag,
                angle);
        AppContext.submitTasks(tasklist);
    }
}
