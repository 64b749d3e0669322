package unnamed;

public class PlayerResetAction extends AbstractTimedListener {
    public void stop() {
        MenuController.deselectAllButtons();
    }
}
