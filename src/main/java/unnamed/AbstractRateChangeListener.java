/*
 * Base player listener that holds items in pendingItems. When a rate change event reports normal
 * speed (rate 1.0), it hands all held items to AppContext.dispatchAll.
 */
package unnamed;

import java.util.ArrayList;

import javax.media.ControllerEvent;
import javax.media.RateChangeEvent;

public abstract class AbstractRateChangeListener implements PlayerListener {

    protected int currentAngle = -1;
    protected int startSeconds = -1;
    protected boolean active = false;
    final ArrayList pendingItems = new ArrayList();

    public void onControllerEvent(ControllerEvent controllerEvent) {
        if (controllerEvent instanceof RateChangeEvent && ((RateChangeEvent) controllerEvent).getRate() == 1.0f) {
            AppContext.dispatchAll(pendingItems);
            // Clearing after dispatch keeps items from being sent again on a later 1.0 rate event.
            pendingItems.clear();
        }
    }
}
