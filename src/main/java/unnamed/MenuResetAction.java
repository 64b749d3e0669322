/*
 * Timed task that resets all menus through AppContext when started and finishes at once.
 */
package unnamed;

public class MenuResetAction extends AbstractTimedListener {

    public void start() {
        AppContext.resetMenus();
    }
}
