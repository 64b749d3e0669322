/*
 * Keeps a list of player controls, with every access synchronized on a private lock. toArray
 * returns a new array copy, so callers can iterate it without holding the lock while tasks are
 * added.
 */
package unnamed;

import java.util.ArrayList;

public class TaskList {
	
	private final Object lock;
	private final ArrayList tasks;
	
	public TaskList() {
		this.lock = new Object();
		this.tasks = new ArrayList();
	}

	public void add(PlayerControl control) {
		synchronized (this.lock) {
			this.tasks.add(control);
		}
	}
	
	public PlayerControl[] toArray() {
		synchronized (this.lock) {
			if (this.tasks.isEmpty())
				return new PlayerControl[0];
			return (PlayerControl[])this.tasks.toArray(new PlayerControl[this.tasks.size()]);
		}
	}
	
	public boolean isEmpty() {
		synchronized (this.lock) {
			return this.tasks.isEmpty();
		}
	}

}
