/*
 * Timed action that passes a play item event to the listener's onPlayItem when run. It does
 * nothing if the listener is null.
 */
package unnamed;

import org.bluray.media.PlaybackPlayItemEvent;

public class ItemEventTask extends TimedAction {
    final PlaybackPlayItemEvent event;
    final PlayerListener listener;

    public ItemEventTask(PlaybackPlayItemEvent event, PlayerListener listener) {
        this.event = event;
        this.listener = listener;
    }

    public void runTask() {
       if(listener != null) {
            listener.onPlayItem(event);
        }
    }
}
