/*
 * Background thread that loads every resource and reports progress to the given listener.
 */
package unnamed;

class AsyncTaskThread extends Thread {
    private final FloatListener progress;

    AsyncTaskThread(FloatListener progress) {
        this.progress = progress;
    }
    
    public void run() {
        Resources.loadAllWithProgress(progress);
    }
}
