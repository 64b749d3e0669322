/*
 * Timed listener that calls MenuController.hideAllLayouts when started.
 */
package unnamed;

public class PlayerResetAction extends AbstractTimedListener {
    public void start() {
        MenuController.hideAllLayouts();
    }
}
