/*
 * Stand-in for the Blu-ray player's BD-J platform: the JMF Player of bd://...PLAYLIST:nnnnn locators.
 * Only what the disc application drives. It keeps its state (Unrealized .. Prefetched, Started), its
 * clock (media time and rate) and the playlist it presents, and posts its events in order on its own
 * event thread: RealizeComplete, PrefetchComplete, Start (then MediaPresented), StopByRequest,
 * RateChange, EndOfMedia, Deallocate, ControllerClosed. Its controls keep what they are set to.
 * The player has no disc to read: the media only ends when endOfMedia() is called.
 */
package player;

import java.awt.Component;
import java.util.LinkedList;
import java.util.Vector;

import javax.media.ClockStartedError;
import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.Manager;
import javax.media.NotPrefetchedError;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;

import org.bluray.net.BDLocator;
import org.davic.media.MediaPresentedEvent;

public class BdPlayer implements Player {

    /** The most recently started player (cleared when it closes). */
    private static BdPlayer lastStarted;

    private DataSource source;
    private BDLocator playList;
    private int state = Unrealized;
    private int targetState = Unrealized;
    private volatile boolean closed;
    /** Whether the first play item of the current playlist has been reached since it was selected. */
    private boolean playItemReached;

    /* the clock: media time mediaNanos at System.nanoTime() clockNanos, advancing at rate while Started */
    private float rate = 1.0f;
    private long mediaNanos;
    private long clockNanos;
    private TimeBase timeBase;
    private Time stopTime = RESET;

    private final Vector listeners = new Vector();
    private final LinkedList events = new LinkedList();
    private Thread eventThread;

    final BdPlaybackControl playback = new BdPlaybackControl(this);
    final BdMediaSelectControl mediaSelect = new BdMediaSelectControl(this);
    private final Control[] controls = new Control[] {
        new BdPlayListChangeControl(this),
        playback,
        mediaSelect,
        new BdPrimaryAudioControl(),
        new BdSecondaryAudioControl(),
        new BdSubtitlingControl(this),
        new BdAngleControl(),
        new BdPiPControl(),
        new BdVideoSizeControl(),
        new BdGraphicsOffsetControl()
    };

    public BdPlayer() {
    }

    /**
     * Makes the most recently started, still open and still Started player reach the end of its media:
     * it goes to Prefetched and posts an EndOfMediaEvent. Returns false if there is no such player.
     */
    public static boolean endOfMedia() {
        BdPlayer p;
        synchronized (BdPlayer.class) {
            p = lastStarted;
        }
        return p != null && p.reachEnd();
    }

    /** The external form of the playlist locator the most recently started player is playing, or null. */
    public static String currentLocator() {
        BdPlayer p;
        synchronized (BdPlayer.class) {
            p = lastStarted;
        }
        return p == null ? null : p.playingLocator();
    }

    /* ---- MediaHandler ---- */

    public synchronized void setSource(DataSource ds) throws IncompatibleSourceException {
        if (ds == null || ds.getLocator() == null) {
            throw new IncompatibleSourceException("no locator");
        }
        BDLocator locator;
        try {
            locator = new BDLocator(ds.getLocator().toExternalForm());
        } catch (IllegalArgumentException e) {
            throw new IncompatibleSourceException(e.getMessage());
        }
        if (locator.getPlayListId() < 0) {
            throw new IncompatibleSourceException("not a playlist locator: " + locator);
        }
        source = ds;
        playList = locator;
    }

    /* ---- Controller ---- */

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return targetState;
    }

    /**
     * The state becomes Realized before this returns; in JMF realize() is asynchronous and the
     * state changes only when the transition completes.
     */
    public synchronized void realize() {
        if (closed) {
            return;
        }
        if (targetState < Realized) {
            targetState = Realized;
        }
        int previous = state;
        if (state < Realized) {
            state = Realized;
        }
        post(new RealizeCompleteEvent(this, previous, state, targetState));
    }

    public synchronized void prefetch() {
        if (closed) {
            return;
        }
        if (state < Realized) {
            realize();
        }
        if (targetState < Prefetched) {
            targetState = Prefetched;
        }
        int previous = state;
        if (state < Prefetched) {
            state = Prefetched;
        }
        post(new PrefetchCompleteEvent(this, previous, state, targetState));
    }

    public synchronized void deallocate() {
        if (state == Started) {
            throw new ClockStartedError("deallocate on a started player");
        }
        if (closed || state <= Realized) {
            return;
        }
        int previous = state;
        state = Realized;
        targetState = Realized;
        post(new DeallocateEvent(this, previous, state, targetState, getMediaTime()));
    }

    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            if (state == Started) {
                mediaNanos = getMediaNanoseconds();
                state = Prefetched;
            }
            closed = true;
            post(new ControllerClosedEvent(this));
            if (source != null) {
                source.disconnect();
            }
        }
        synchronized (BdPlayer.class) {
            if (lastStarted == this) {
                lastStarted = null;
            }
        }
    }

    public Time getStartLatency() {
        return LATENCY_UNKNOWN;
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public Control getControl(String forName) {
        Class type;
        try {
            type = Class.forName(forName, false, BdPlayer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (int i = 0; i < controls.length; i++) {
            if (type.isInstance(controls[i])) {
                return controls[i];
            }
        }
        return null;
    }

    /** Adds a listener to a control's list, once. */
    static void addListener(Vector listeners, Object listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.addElement(listener);
            }
        }
    }

    public void addControllerListener(ControllerListener listener) {
        BdPlayer.addListener(listeners, listener);
    }

    /** Removes a listener from a control's list. */
    static void removeListener(Vector listeners, Object listener) {
        synchronized (listeners) {
            listeners.removeElement(listener);
        }
    }

    public void removeControllerListener(ControllerListener listener) {
        BdPlayer.removeListener(listeners, listener);
    }

    /* ---- Player ---- */

    public synchronized void start() {
        if (closed) {
            return;
        }
        if (state == Started) {
            post(new StartEvent(this, Started, Started, Started, getMediaTime(), getTimeBase().getTime()));
            return;
        }
        if (state < Prefetched) {
            prefetch();
        }
        begin();
    }

    public Component getVisualComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    /**
     * This stub always throws; a JMF player can take on other controllers and drive them with its
     * own clock.
     */
    public void addController(Controller newController) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException("a BdPlayer does not manage other controllers");
    }

    public void removeController(Controller oldController) {
    }

    /* ---- Clock ---- */

    public synchronized void setTimeBase(TimeBase master) {
        if (state == Started) {
            throw new ClockStartedError("setTimeBase on a started player");
        }
        timeBase = master;
    }

    public synchronized TimeBase getTimeBase() {
        return timeBase != null ? timeBase : Manager.getSystemTimeBase();
    }

    /**
     * The time in at is ignored and the player starts at once, whereas a JMF player waits until
     * its time base reaches at.
     */
    public synchronized void syncStart(Time at) {
        if (state == Started) {
            throw new ClockStartedError("syncStart on a started player");
        }
        if (state < Prefetched) {
            throw new NotPrefetchedError("syncStart");
        }
        if (!closed) {
            begin();
        }
    }

    public synchronized void stop() {
        if (closed) {
            return;
        }
        int previous = state;
        if (state == Started) {
            mediaNanos = getMediaNanoseconds();
            state = Prefetched;
        }
        targetState = state;
        post(new StopByRequestEvent(this, previous, state, targetState, getMediaTime()));
    }

    /**
     * The stop time is only stored: this stub never stops or posts a StopAtTimeEvent when the
     * media time passes it, as a JMF player does.
     */
    public synchronized void setStopTime(Time time) {
        stopTime = time;
    }

    public synchronized Time getStopTime() {
        return stopTime;
    }

    /**
     * No MediaTimeSetEvent is posted here, unlike a JMF player; resetting clockNanos makes a
     * started clock advance from the new time.
     */
    public synchronized void setMediaTime(Time now) {
        mediaNanos = now.getNanoseconds();
        clockNanos = System.nanoTime();
    }

    public synchronized Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public synchronized long getMediaNanoseconds() {
        if (state != Started) {
            return mediaNanos;
        }
        return mediaNanos + (long) ((System.nanoTime() - clockNanos) * (double) rate);
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    public synchronized Time mapToTimeBase(Time t) throws ClockStoppedException {
        if (state != Started) {
            throw new ClockStoppedException();
        }
        long base = getTimeBase().getNanoseconds();
        if (rate == 0.0f) {
            return new Time(base);
        }
        return new Time(base + (long) ((t.getNanoseconds() - getMediaNanoseconds()) / (double) rate));
    }

    public synchronized float getRate() {
        return rate;
    }

    /**
     * Any factor, zero and negative included, is kept unchanged, whereas a JMF player may set the
     * nearest rate it supports and return that instead.
     */
    public synchronized float setRate(float factor) {
        if (closed) {
            return rate;
        }
        mediaNanos = getMediaNanoseconds();
        clockNanos = System.nanoTime();
        rate = factor;
        post(new RateChangeEvent(this, rate));
        return rate;
    }

    /* ---- Duration ---- */

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }

    /* ---- the playlist, for the controls ---- */

    synchronized BDLocator getPlayList() {
        return playList;
    }

    /** Switches to another playlist: it is presented from its start, at once if the player is started. */
    synchronized void selectPlayList(BDLocator locator) {
        if (locator == null || locator.getPlayListId() < 0) {
            throw new IllegalArgumentException("not a playlist locator: " + locator);
        }
        if (closed) {
            throw new IllegalStateException("player closed");
        }
        playList = locator;
        mediaNanos = 0;
        clockNanos = System.nanoTime();
        playItemReached = false;
        playback.playListChanged();
        mediaSelect.selected(locator);
        if (state == Started) {
            presenting();
        }
    }

    /* ---- internals ---- */

    private void begin() {
        int previous = state;
        targetState = Started;
        clockNanos = System.nanoTime();
        state = Started;
        synchronized (BdPlayer.class) {
            lastStarted = this;
        }
        post(new StartEvent(this, previous, Started, Started, getMediaTime(), getTimeBase().getTime()));
        presenting();
    }

    /** The player has begun to present its playlist. */
    private void presenting() {
        System.out.println("[player] playing " + playList.toExternalForm());
        if (!playItemReached) {
            playItemReached = true;
            playback.playItemReached(0);
        }
        post(new MediaPresentedEvent(this));
    }

    private synchronized boolean reachEnd() {
        if (closed || state != Started) {
            return false;
        }
        mediaNanos = getMediaNanoseconds();
        state = Prefetched;
        targetState = Prefetched;
        post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
        return true;
    }

    private synchronized String playingLocator() {
        return closed || state != Started ? null : playList.toExternalForm();
    }

    private void post(final ControllerEvent event) {
        post(listeners, new Notice() {
            void tell(Object listener) {
                ((ControllerListener) listener).controllerUpdate(event);
            }
        });
    }

    /** Tells one listener of a list about an event. */
    abstract static class Notice {
        abstract void tell(Object listener);
    }

    /** Queues a notice for each listener of the list (as it is when delivered), each in its own try. */
    void post(final Vector listeners, final Notice notice) {
        post(new Runnable() {
            public void run() {
                Object[] targets;
                synchronized (listeners) {
                    targets = listeners.toArray();
                }
                for (int i = 0; i < targets.length; i++) {
                    try {
                        notice.tell(targets[i]);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        });
    }

    /** Queues a notification for the player's event thread; notifications are delivered in order. */
    void post(Runnable notification) {
        synchronized (events) {
            if (eventThread == null) {
                eventThread = new Thread("BdPlayer events") {
                    public void run() {
                        dispatchEvents();
                    }
                };
                eventThread.setDaemon(true);
                eventThread.start();
            }
            events.addLast(notification);
            events.notifyAll();
        }
    }

    private void dispatchEvents() {
        while (true) {
            Runnable next;
            synchronized (events) {
                while (events.isEmpty()) {
                    if (isClosed()) {
                        return;
                    }
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                next = (Runnable) events.removeFirst();
            }
            try {
                next.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private boolean isClosed() {
        return closed;
    }

    public String toString() {
        return "BdPlayer[" + playList + "]";
    }
}
