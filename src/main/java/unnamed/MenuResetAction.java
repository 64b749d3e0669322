package unnamed;

public class MenuResetAction extends AbstractTimedListener {

    public void stop() {
        AppContext.resetMenus();
    }
}
