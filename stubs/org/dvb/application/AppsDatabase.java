/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.application). Only the members the disc application calls. */
package org.dvb.application;

import java.util.HashMap;

/** The applications the disc lists, each with the proxy that starts and stops it. */
public class AppsDatabase {
    private static final AppsDatabase INSTANCE = new AppsDatabase();

    private final HashMap apps = new HashMap();

    private AppsDatabase() {
    }

    public static AppsDatabase getAppsDatabase() {
        return INSTANCE;
    }

    /** The proxy of a listed application, or null if the application is not listed. */
    public synchronized AppProxy getAppProxy(AppID id) {
        return (AppProxy) apps.get(id);
    }

    /**
     * The player's side (what the disc's application table says): lists an application whose
     * xlet is the class {@code xletClass}. Returns its proxy (the one already listed, if any).
     */
    public synchronized AppProxy listApp(AppID id, String xletClass) {
        AppProxy proxy = (AppProxy) apps.get(id);
        if (proxy == null) {
            proxy = new AppProxy(id, xletClass);
            apps.put(id, proxy);
        }
        return proxy;
    }
}
