/*
 * An ArrayList whose add, remove and toArray calls hold a private lock. The size is copied to a
 * volatile field after each change, so isEmpty can read it without locking.
 */
package unnamed;

import java.util.ArrayList;

public class SyncList {

	private final Object lock = new Object();
	private final ArrayList items = new ArrayList();
	private volatile int size = 0;
	
	public void add(Object o) {
		synchronized(lock) {
			items.add(o);
			size = items.size();
		}
	}

	public Object[] toArray() {
		synchronized(lock) {
			return items.toArray();
		}
	}

	public boolean remove(Object o) {
		synchronized(lock) {
			if( !items.contains(o) ) return false;
			boolean ret = items.remove(o);
			size = items.size();
			return ret;
		}
	}

	public boolean isEmpty() {
		return size == 0;
	}
}
