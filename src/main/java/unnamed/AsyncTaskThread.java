package unnamed;

class AsyncTaskThread extends Thread {
    private final FloatListener task;

    AsyncTaskThread(FloatListener task) {
        this.task = task;
    }
    
    public void run() {
        Resources.loadAllWithProgress(task);
    }
}
