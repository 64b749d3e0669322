/*
 * Callbacks a player client receives: media start and end for an item, playback marks, play items,
 * raw controller events, show and hide, and a per-tick time delta.
 */
package unnamed;

import javax.media.ControllerEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public interface PlayerListener {
    public void onStart(MediaItem context);
    public void onEndOfMedia(MediaItem context);
    public void onPlaybackMark(PlaybackMarkEvent mark);        
    public void onPlayItem(PlaybackPlayItemEvent item);
    public void onControllerEvent(ControllerEvent event);
    public void onShow();
    public void onHide();
    public void onTick(long deltaT);
}
