/*
 * Timed action that calls the listener's onShow when run and skips a null listener.
 */
package unnamed;

public class ListenerNotifyTask extends TimedAction {
    final PlayerListener listener;

    public ListenerNotifyTask(PlayerListener listener) {
        this.listener = listener;
    }
    
    public void runTask() {
        if(listener != null) {
            listener.onShow();
        }
    }
}
