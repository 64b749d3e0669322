package unnamed;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

/** Waits for what the application does on its own threads. */
public class Await {

    /** Waits up to 10 s for the condition; with pump, runs the engine's queue meanwhile. */
    public static void until(String what, boolean pump, BooleanSupplier condition) throws InterruptedException {
        // The deadline is on the wall clock, so a clock change can shorten or lengthen the wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop never returns with the condition still false.
                fail("timed out waiting for " + what);
            }
            // Without pump, the condition depends on other threads; with it, this thread runs the
            // engine's queued events between polls.
            if (pump) {
                EventQueue.update();
            }
            // A 10 ms pause between polls keeps the loop from spinning.
            Thread.sleep(10);
        }
    }

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        until(what, false, condition);
    }
}
