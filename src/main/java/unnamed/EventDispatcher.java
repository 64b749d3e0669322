/*
 * Keeps an ordered, duplicate-free list of player listeners and fans events out to them. The
 * dispatch methods post one task per listener to AppContext and return, while notifyPlayItem calls
 * each listener directly on the calling thread. Every read or change of the list happens while
 * holding lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EventObject;

import javax.media.ControllerEvent;
import javax.tv.media.MediaSelectEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class EventDispatcher {

	private final Object lock=new Object();
	private final ArrayList<PlayerListener> listeners=new ArrayList<PlayerListener>();
	/**
	 * Mirrors listeners.size(). It is updated under lock by addListener and clearListeners and
	 * used for the bounds check in getListener.
	 */
	private volatile int listenerCount=0;
	
	public void dispatchMediaSelect(MediaSelectEvent mse) {
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				AppContext.postTask(new MediaSelectTask(listener));
			}
		}
	}
	
	public void dispatchEvent(EventObject evt) {
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				AppContext.postTask(new ListenerNotifyTask(listener));
			}		
		}
	}
	
	public void dispatchPlayItem(PlaybackPlayItemEvent ppie) {	
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				AppContext.postTask(new ItemEventTask(ppie,listener));
			}		
		}
	}
	
	public void dispatchMark(PlaybackMarkEvent pme) {	
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				AppContext.postTask(new PlaybackMarkTask(pme,listener));
			}		
		}
	}

	
	public void dispatchController(ControllerEvent ce,MediaItem mi) {	
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				AppContext.postTask(new EventDispatchTask(ce,mi,listener));
			}		
		}
	}
	
	/**
	 * Runs while holding lock. A Throwable from one listener is logged, so the remaining listeners
	 * are still called.
	 */
	public void notifyPlayItem(MediaItem   mi) {
		synchronized(lock) {
			for (int i=0;i<listeners.size();i++) {
				PlayerListener listener=listeners.get(i);
				try {
					listener.onStart(mi);
				} catch (Throwable t) {
					Log.logException(t);
				}
			}
		}
	}
	
	/**
	 * A listener already present, compared by equals, is ignored, so it is never notified twice
	 * per event.
	 */
	public void addListener(PlayerListener pl) {
		synchronized(lock) {
			if (listeners.contains(pl)) {
				return;
			}
			else {
				listeners.add(pl);
				listenerCount=listeners.size();
			}
		}
	}
	
	public PlayerListener getListener(int idx) {
		synchronized(lock) {
			// With three listeners, indexes 0 to 2 return a listener, while 3 or -1 return null.
			if ((idx < 0) || ((idx <= (listenerCount-1))==false)) {
				return null;
			}
			else  {
				return listeners.get(idx);
			}
		}
	}
	
	public void clearListeners() {
		synchronized(lock) {
			listeners.clear();
			listenerCount=0;
		}
	}

}
