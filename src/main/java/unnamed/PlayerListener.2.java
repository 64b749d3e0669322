package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.StartEvent;

public class PlayerListener extends PlayEvent
{
    private final PlayListPlayer playlistPlayer;
    private String popupMenuId = null;

    public PlayerListener(PlayListPlayer playlistPlayer2)
    {
        super.currentAngle = -1;
        currentStream = -1;
        this.playlistPlayer = playlistPlayer2;
    }

    @Override
    public void onEndOfMedia(PlayItem playItem)
    {
        playlistPlayer.start();
    }

    public void onControllerEvent(ControllerEvent controllerevent)
    {
        PlayItem playItem = PlayerController.getInstance()
                .getCurrentPlayItem();
        if (controllerevent instanceof PrefetchCompleteEvent)
        {
            if (currentStream >= 0L)
            {
                PlayerController.getInstance().seekSeconds(currentStream);
                currentStream = -1;
            }
            MenuStateController.clearCurrent(playItem);
            if (active)
            {
                PlayerController.getInstance().stop2();
                active = false;
            }
            PlayerController.getInstance().start();
        }
        else if (controllerevent instanceof StartEvent)
        {
            PlaybackState.getInstance().setCurrentCell(
                    PlayerController.getInstance().getCurrentPlayItem());
            MenuStateController.setCurrent(playItem);
            if (popupMenuId == null)
            {
                if (!PlayerRegisters.isFlag25Set()
                        || !PlayerRegisters.isFlag26Bit2())
                {
                    Log.log("Forcing Audio 2");
                    PlayerController.getInstance().selectAudioStream(2);
                }
                ControlUtil.playSound("menu_popup");
            }
            else
            {
                ControlUtil.playSound(popupMenuId);
                ControlUtil.showPopup(popupMenuId);
            }
        }
    }
}
