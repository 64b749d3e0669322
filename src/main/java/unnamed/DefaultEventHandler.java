package unnamed;

public class DefaultEventHandler extends AbstractTimedListener {

    public void stop() {
    }

    public boolean isPlaying() {
        return MenuSettings.paused;
    }
}
