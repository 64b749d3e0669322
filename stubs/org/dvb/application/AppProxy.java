/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.application). Only the members the disc application calls. */
package org.dvb.application;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * Starts and stops one listed application. start() loads the xlet class, creates the xlet
 * with its XletContext, and calls initXlet and startXlet, on the calling thread.
 */
public class AppProxy {
    public static final int STARTED = 0;
    public static final int STOPPED = 1;
    public static final int DESTROYED = 2;
    public static final int PAUSED = 3;
    public static final int NOT_LOADED = 4;

    private final AppID id;
    private final String xletClass;
    private volatile int state = NOT_LOADED;
    private volatile Xlet xlet;

    AppProxy(AppID id, String xletClass) {
        this.id = id;
        this.xletClass = xletClass;
    }

    public int getState() {
        return state;
    }

    /** Starts the application; does nothing if it is started already. */
    public void start() {
        if (state == STARTED) {
            return;
        }
        Xlet x = xlet;
        try {
            if (x == null) {
                x = (Xlet) Class.forName(xletClass).getDeclaredConstructor().newInstance();
                xlet = x;
                x.initXlet(new Context(id));
                state = PAUSED;
            }
            x.startXlet();
            state = STARTED;
        } catch (Throwable t) {
            System.err.println("[player] application " + id + " (" + xletClass + ") failed to start: " + t);
            stop(true);
        }
    }

    /**
     * Destroys the application (destroyXlet). If not {@code forced}, the xlet may refuse by
     * throwing XletStateChangeException, and it goes on running.
     */
    public void stop(boolean forced) {
        Xlet x = xlet;
        if (x == null) {
            return;
        }
        try {
            x.destroyXlet(forced);
        } catch (javax.tv.xlet.XletStateChangeException e) {
            if (!forced) {
                return;
            }
        } catch (Throwable t) {
            System.err.println("[player] application " + id + " failed in destroyXlet: " + t);
        }
        xlet = null;
        state = DESTROYED;
    }

    /** The xlet's context: its properties dvb.org.id and dvb.app.id, as hex strings. */
    static class Context implements XletContext {
        private final AppID id;

        Context(AppID id) {
            this.id = id;
        }

        public Object getXletProperty(String key) {
            if ("dvb.org.id".equals(key)) {
                return Integer.toHexString(id.getOID());
            }
            if ("dvb.app.id".equals(key)) {
                return Integer.toHexString(id.getAID());
            }
            return null;
        }
    }
}
