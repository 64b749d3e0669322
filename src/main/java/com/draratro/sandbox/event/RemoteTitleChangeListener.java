package com.draratro.sandbox.event;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Told by the title-bound xlet, over IXC, that a title starts or stops.
 */
public interface RemoteTitleChangeListener extends Remote {
    public void titleStarting(int titleNum) throws RemoteException;

    public void titleStopping(int titleNum) throws RemoteException;
}
