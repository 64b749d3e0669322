/*
 * Sums the deltas given to update. isFinished holds once the sum reaches durationMs, and finish
 * jumps straight there.
 */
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

    public void start() {
        elapsedMs = 0;
    }

    public void update(long delta) {
        elapsedMs += delta;
    }

    public boolean isFinished() {
        // For example, 500 ms with deltas of 200 finishes at the third update, when the sum
        // reaches 600.
        return elapsedMs >= durationMs;
    }

    public void finish() {
        elapsedMs = durationMs;
    }
}
