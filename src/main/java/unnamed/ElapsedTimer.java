/*
 * Measures the milliseconds between successive update calls. start sets the first baseline, and
 * each update records the gap and then resets the baseline.
 */
package unnamed;

public class ElapsedTimer implements Stopwatch {
    long startTime;
    long elapsed;
    
    public long getElapsed() {
        return elapsed;
    }
    
    public void start() {
        startTime = System.currentTimeMillis();
    }
    
    public void update() {
        elapsed = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }
}
