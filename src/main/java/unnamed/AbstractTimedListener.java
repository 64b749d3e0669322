/*
 * No-op PlayerControl base whose default isFinished reports done at once.
 */
package unnamed;

public abstract class AbstractTimedListener implements PlayerControl {

    public void update(long l) {
    }

    public boolean isFinished() {
        return true;
    }

    public void finish() {
    }
}
