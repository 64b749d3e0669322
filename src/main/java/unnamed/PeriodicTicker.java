/*
 * Calls pollPlayerState on the TestAutomator about once a second, in an endless loop; an interrupt
 * is logged and the loop goes on.
 */
package unnamed;

class PeriodicTicker implements Runnable {
	private final TestAutomator target;
	
	PeriodicTicker(TestAutomator target) {
		this.target = target;
	}
	
	public void run() {
		while( true ) {
			target.pollPlayerState();
			try { Thread.sleep(1000L); } catch(InterruptedException ex) { Log.logException(ex); }
		}
	}
}
