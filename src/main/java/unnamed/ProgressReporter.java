package unnamed;

/**
 * Logs the start and the end of a loading step, with its duration.
 */
public class ProgressReporter {

    private static String step = null;
    private static long startTime = 0;

    public static void start(String name) {
        step = name;
        startTime = System.currentTimeMillis();
        Log.log(name + "...");
    }

    public static void finish() {
        Log.log(step + " done in " + (System.currentTimeMillis() - startTime) + " ms");
        step = null;
    }
}
