/*
 * A timed action that passes a player controller event to a listener and then handles the event's
 * type itself. End of media stops the player and posts a deferred switch for the item, a presented
 * event marks all scenes dirty, and a start event queries the playback state.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.EndOfMediaEvent;
import javax.media.StartEvent;

import org.davic.media.MediaPresentedEvent;

public class EventDispatchTask extends TimedAction {
    final ControllerEvent event;
    final MediaItem item;
    final PlayerListener listener;
    
    public EventDispatchTask(ControllerEvent event, MediaItem item, PlayerListener listener) {
        this.event = event;
        this.item = item;
        this.listener = listener;
    }
    
    public void runTask() {
        try {
            if(listener != null) {
                listener.onControllerEvent(event);
            }
            else {
                Log.engine("no listener for event " + event);
            }
        }
        catch(Throwable th) {
            Log.logException(th);
        }
        if(event != null) {
            if(event instanceof EndOfMediaEvent) {
                MediaPlayerManager.getInstance().stopPlayer();
                AppContext.postEvent(new DeferredSwitch(item, listener));
            }
            else if(event instanceof MediaPresentedEvent) {
                SceneManager.markAllDirty();
            }
            else if(event instanceof StartEvent) {
                MediaPlayerManager.getInstance().getPlaybackState();
            }
        }
    }
}
