/*
 * A global FIFO of PlayerControl tasks, run one at a time by a periodic update call. The pending
 * list and the current task share one lock. Task methods are called outside that lock, so a
 * running task can enqueue more work. update passes tick the time since the previous call, clamped
 * to between 1 and 1000 ms, and tick either advances the current task or starts the next ones.
 * cancelAll finishes the current task and every pending one, logging exceptions instead of passing
 * them on.
 */
package unnamed;

import java.util.ArrayList;

public class EventQueue {
    static final Object LOCK = new Object();
    static final ArrayList pending = new ArrayList();
    /**
     * The task now running, or null between tasks.
     */
    static PlayerControl current;
    /**
     * Starts at 0, so the first update sees a huge gap that is clamped to 1000 ms.
     */
    static long lastTime;
    
    static {
        current = null;
        lastTime = 0;
    }
    
    private static boolean hasPending() {
        synchronized(LOCK) {
            return !pending.isEmpty();
        }
    }

    private static PlayerControl poll() {
        // The caller must hold LOCK. Only takeNext calls this.
        if(pending.isEmpty()) {
            return null;
        }
        PlayerControl next = (PlayerControl)pending.get(0);
        pending.remove(0);
        return next;
    }
    
    private static PlayerControl takeNext() {
        synchronized(LOCK) {
            // Becomes null when the queue is empty, which ends the start loop in tick.
            current = poll();
            return current;
        }
    }
    
    private static PlayerControl getCurrent() {
        synchronized(LOCK) {
            return current;
        }
    }
    
    private static void clearCurrent() {
        synchronized(LOCK) {
            current = null;
        }
    }
    
    private static PlayerControl[] drainPending() {
        synchronized(LOCK) {
            if(pending.isEmpty()) {
                return new PlayerControl[0];
            }
            PlayerControl[] result = (PlayerControl[])pending.toArray(new PlayerControl[pending.size()]);
            pending.clear();
            return result;
        }
    }
    
    public static void cancelAll() {
        PlayerControl toCancel = getCurrent();
        if(toCancel != null) {
            try {
                toCancel.finish();
            }
            catch(Throwable th) {
                Log.logException(th);
            }
        }
        // Cleared even if finish threw, so one failing task cannot block the queue.
        clearCurrent();
        PlayerControl[] pendingCopy = drainPending();
        for(int i = 0; i < pendingCopy.length; ++i) {
            try {
                pendingCopy[i].finish();
            }
            catch(Throwable th) {
                Log.logException(th);
            }
        }
    }
    
    /**
     * Skips a callback already pending under equals. For example, enqueuing the same callback
     * twice before it runs leaves one entry. Only pending entries are checked, not the current
     * task.
     */
    public static void enqueue(Callback control) {
        synchronized(LOCK) {
            for(int i = 0; i < pending.size(); ++i) {
                if(pending.get(i) instanceof Callback) {
                    if(pending.get(i).equals(control)) {
                        return;
                    }
                }
            }
            pending.add(control);
        }
    }

    /**
     * Queues a control task (PlayerControl) in the queue.
     * The task shall run when all previous tasks in the queue complete.
     * 
     * @param control the task to queue
     */
    public static void enqueue(PlayerControl control) {
        synchronized(LOCK) {
            pending.add(control);
        }
    }    
    
    public static void enqueue(ArrayList controls) {
        if(controls == null || controls.isEmpty()) {
            return;
        }
        synchronized(LOCK) {
            for(int i = 0; i < controls.size(); ++i) {
                // New entries keep their list order and go after anything already pending.
                pending.add(controls.get(i));
            }
        }
    }
    
    public static void enqueue(TaskList controls) {
        if(controls == null || controls.isEmpty()) {
            return;
        }
        enqueue(controls.toArray());
    }
    
    public static void enqueue(PlayerControl[] controls) {
        if(controls == null || controls.length == 0) {
            return;
        }
        synchronized(LOCK) {
            for(int i = 0; i < controls.length; ++i) {
                pending.add(controls[i]);
            }
        }
    }    

    /**
     * Advances the current task by the elapsed time and clears it once it
     * reports completion. When no task is current, queued tasks are taken
     * and started until one of them stays running.
     * 
     * @param deltaT - elapsed time in ms.
     */
    static void tick(long deltaT) {
        // The reference is read under the lock, but update and isFinished run without it.
        PlayerControl current = getCurrent();
        if(current != null) {
            try {
                current.update(deltaT);
            } catch(Throwable th) {
                Log.logException(th);
            }
            // Once cleared, the next task starts on the following tick, not this one.
            if(current.isFinished()) {
                clearCurrent();
            }
        }
        else if(hasPending()) {
            PlayerControl next = takeNext();
            // Tasks that finish inside start are drained in the same tick. For example, three
            // instant tasks followed by a timed one all start now, and the timed one stays
            // current.
            while(next != null) {
                try {
                    next.start();
                } catch(Throwable th) {
                    Log.logException(th);
                }
                if(!next.isFinished()) {
                    // takeNext already made this task current, so it receives updates from the
                    // next tick on.
                    next = null;
                    break;
                }
                next = takeNext();
            }
        }
    }
    
    public static void update() {
        // The clamp stops a long stall from advancing a task by more than one second and ensures
        // each tick moves time forward by at least 1 ms.
        tick(NumberUtil.clamp(System.currentTimeMillis() - lastTime, 1, 1000));
        lastTime = System.currentTimeMillis();
    }

    public static boolean isBusy() {
        // Reads current without taking the lock.
        return current != null || hasPending();
    }
}
