/*
 * Does nothing on start and counts as finished only once MenuSettings.loaded is true.
 */
package unnamed;

public class DefaultEventHandler extends AbstractTimedListener {

    public void start() {
    }

    public boolean isFinished() {
        return MenuSettings.loaded;
    }
}
