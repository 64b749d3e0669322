package unnamed;

/**
 * Application controller.
 * 
 * 
 */
public class SandboxEngine {

	/**
	 * Volatile so the engine thread sees the write made by stop() on another thread.
	 */
	private static volatile boolean running = true;
	private static Thread engineThread = null;

	/**
	 * Terminates application
	 */
	public static void stop() {
		
		// signal main thread to terminate
		running = false;

		// wait for main thread to terminate
		try {
			// Waits at most one 33 ms frame, then interrupts a thread that may be sleeping between
			// frames. If start never created the thread, the resulting exception is logged.
			engineThread.join(33);
			if( engineThread.isAlive() )
				engineThread.interrupt();
		}
		catch(Throwable e) {
			Log.logException(e);
		}

		engineThread = null;
		
		Log.log("engine thread terminated.");
	}

	/**
	 * Initializes and starts application loop.
	 */
	public static void start() {
		
		// A failed initialization is only logged; the engine thread still starts.
		try { initAll(AppContext.getStopwatches()); } catch(Throwable e) {
			Log.logException(e);
		}

		// start engine in a thread
		try {
			engineThread = new Thread(new EngineRunner(), "SandboxEngine");
			engineThread.start();
		}
		catch(Throwable e) {
			Log.logException(e);
		}
	}
	
	
	
	/**
	 * The main loop
	 */
	 static void runLoop() {
		
		// Any Throwable ends the loop after it is logged.
		try {
			Stopwatch[] stopwatches = AppContext.getStopwatches();
			
			while( running ) {

				// record start time
				long start = System.currentTimeMillis();

				/*
				 * Tick all tickables
				 */
				updateAll(stopwatches);

				/*
				 * Process UI effect queue
				 */
				if( EventQueue.isBusy() )
					EventQueue.update();
				
				/*
				 * Update layer visual effects
				 */
				SceneManager.updateLayers();

				/*
				 * Clear to transparent
				 */
				Log.clearDisplay();

				/*
				 * repaint if dirty
				 */
				if( SceneManager.hasDirty() )
					SceneManager.repaint();
				
				/*
				 * wait for next frame
				 */
				long elapsed = System.currentTimeMillis() - start;
				// Paces frames at 33 ms. An elapsed time of 10 ms sleeps 23 ms, and 33 ms or more
				// does not sleep. The lower bound of 1 turns 0 ms into a 32 ms sleep.
				elapsed = NumberUtil.clamp(elapsed, 1, 33);
				if( elapsed < 33 ) {
					try { Thread.sleep(33-elapsed); }
					catch(Throwable e) { Log.logException(e); }
				}
			}
		}
		catch(Throwable e) {
			Log.logException(e);
		}
	}

	private static void initAll(Stopwatch[] stopwatches) {
		for( int i = 0; i < stopwatches.length; ++i )
			stopwatches[i].start();
	}
	
	private static void updateAll(Stopwatch[] stopwatches) {
		for( int i = 0; i < stopwatches.length; ++i )
			stopwatches[i].update();
	}
}
