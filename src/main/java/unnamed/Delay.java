package unnamed;

/**
 * A control that ends after the given number of milliseconds.
 */
public class Delay implements PlayerControl {

    private final long durationMs;
    private long elapsedMs = 0;

    public Delay(long durationMs) {
        this.durationMs = durationMs;
    }

    public void stop() {
        elapsedMs = 0;
    }

    public void seek(long delta) {
        elapsedMs += delta;
    }

    public boolean isPlaying() {
        return elapsedMs >= durationMs;
    }

    public void resume() {
        elapsedMs = durationMs;
    }
}
