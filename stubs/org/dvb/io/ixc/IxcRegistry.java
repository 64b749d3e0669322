/* Stand-in for the Blu-ray player's BD-J platform (org.dvb.io.ixc). Only the members the disc application calls. */
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.tv.xlet.XletContext;

/**
 * Inter-xlet communication: an xlet binds an object under a name, and it is found under
 * "/" + the binder's dvb.org.id + "/" + its dvb.app.id + "/" + name.
 */
public class IxcRegistry {
    private static final HashMap bound = new HashMap();

    private IxcRegistry() {
    }

    public static void bind(XletContext xc, String name, Remote obj) throws AlreadyBoundException {
        if (obj == null) {
            throw new NullPointerException("nothing to bind");
        }
        String path = path(xc, name);
        synchronized (bound) {
            if (bound.containsKey(path)) {
                throw new AlreadyBoundException(path);
            }
            bound.put(path, obj);
        }
    }

    public static Remote lookup(XletContext xc, String path) throws NotBoundException, RemoteException {
        synchronized (bound) {
            Remote obj = (Remote) bound.get(path);
            if (obj == null) {
                throw new NotBoundException(path);
            }
            return obj;
        }
    }

    public static void unbind(XletContext xc, String name) throws NotBoundException {
        String path = path(xc, name);
        synchronized (bound) {
            if (bound.remove(path) == null) {
                throw new NotBoundException(path);
            }
        }
    }

    private static String path(XletContext xc, String name) {
        if (name == null) {
            throw new NullPointerException("no name");
        }
        return "/" + xc.getXletProperty("dvb.org.id") + "/" + xc.getXletProperty("dvb.app.id") + "/" + name;
    }
}
