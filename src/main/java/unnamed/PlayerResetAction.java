package unnamed;

public class PlayerResetAction extends Action {
    public void stop() {
        MenuController.deselectAllButtons();
    }
}
