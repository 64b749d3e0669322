/*
 * Drives playlist playback from player events. End of media moves the owning PlayPlaylistAction to
 * its next item. A completed prefetch applies any pending start position, drops the item's old
 * menu state and starts the player. A start event records the current cell, applies the streams a
 * menu button asked for, then plays the popup sound or shows the popup. The other callbacks do
 * nothing.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.StartEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class PlaylistPlayerListener extends AbstractRateChangeListener
{
    private final PlayPlaylistAction playlistPlayer;
    private String popupMenuId = null;

    public PlaylistPlayerListener(PlayPlaylistAction playlistPlayer)
    {
        // A value of -1 means no angle is chosen and no start position is pending.
        currentAngle = -1;
        startSeconds = -1;
        this.playlistPlayer = playlistPlayer;
    }

    @Override
    public void onEndOfMedia(MediaItem playItem)
    {
        playlistPlayer.playNext();
    }

    public void onControllerEvent(ControllerEvent controllerevent)
    {
        MediaItem playItem = MediaPlayerManager.getInstance()
                .getCurrentPlayItem();
        if (controllerevent instanceof PrefetchCompleteEvent)
        {
            if (startSeconds >= 0)
            {
                MediaPlayerManager.getInstance().seekSeconds(startSeconds);
                // Reset after the seek so that a later prefetch does not seek again.
                startSeconds = -1;
            }
            MenuStateController.onPrefetched(playItem);
            if (active)
            {
                MediaPlayerManager.getInstance().pause();
                // The flag is cleared, so this pause happens for one prefetch only; the player is
                // still started below.
                active = false;
            }
            MediaPlayerManager.getInstance().start();
        }
        else if (controllerevent instanceof StartEvent)
        {
            PlaybackState.getInstance().setCurrentCell(
                    MediaPlayerManager.getInstance().getCurrentPlayItem());
            MenuStateController.onStarted(playItem);
            if (popupMenuId == null)
            {
                // Audio stream 2 is forced unless both register checks pass.
                if (!PlayerRegisters.isFlag25Set()
                        || !PlayerRegisters.isFlag26Bit2())
                {
                    Log.log("Forcing Audio 2");
                    MediaPlayerManager.getInstance().selectAudioStream(2);
                }
                AppContext.playSound("menu_popup");
            }
            else
            {
                AppContext.playSound(popupMenuId);
                AppContext.showPopup(popupMenuId);
            }
        }
    }

    public void onStart(MediaItem item)
    {
    }

    public void onPlaybackMark(PlaybackMarkEvent mark)
    {
    }

    public void onPlayItem(PlaybackPlayItemEvent item)
    {
    }

    public void onShow()
    {
    }

    public void onHide()
    {
    }

    public void onTick(long deltaT)
    {
    }
}
