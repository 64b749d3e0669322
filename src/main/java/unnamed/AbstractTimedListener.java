package unnamed;

public abstract class AbstractTimedListener implements PlayerControl {

    public void seek(long l) {
    }

    public boolean isPlaying() {
        return true;
    }

    public void resume() {
    }
}
