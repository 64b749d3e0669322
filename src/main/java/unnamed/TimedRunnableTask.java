/*
 * Queue task that runs a Runnable once its accumulated time reaches the threshold. The threshold
 * is always zero, so the first update runs it. start resets the state, a null runnable finishes at
 * once, and finish marks the task done without running it.
 */
package unnamed;

public class TimedRunnableTask implements PlayerControl {
    final Runnable runnable;    
    final long threshold;
    long elapsed;
    boolean done;
    
    public TimedRunnableTask(Runnable runnable) {
        this.runnable = runnable;
        threshold = 0;
    }
    
    public void start() {
        elapsed = 0;
        done = false;
        if(runnable == null) {
            done = true;
        }
    }

    public void update(long deltaT) {
        elapsed += deltaT;
        if(runnable != null && elapsed >= threshold) {
            done = true;
            runnable.run();
        }
    }

    public boolean isFinished() {
        return done;
    }

    public void finish() {
        done = true;
    }
}
