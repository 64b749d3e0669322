/*
 * Holds the current title number in a static volatile field and turns title start and stop
 * notifications into posted commands, through one shared instance. Both callbacks take the same
 * lock, so the field update and its command stay paired. Stopping also releases the media player
 * before the stop command is posted.
 */
package com.draratro.sandbox.event;

import java.rmi.RemoteException;

import unnamed.AppContext;
import unnamed.MediaPlayerManager;
import unnamed.TitleStartingCommand;
import unnamed.TitleStoppingCommand;

public class TitleChangeNotifier implements RemoteTitleChangeListener {
    private static final TitleChangeNotifier instance = new TitleChangeNotifier();
    private final Object lock = new Object();
    /**
     * Starts at 0. -1 marks a stopped title, which isStopped tests without taking the lock.
     */
    private volatile static int currentTitle = 0;

    public static TitleChangeNotifier getInstance() {
        return instance;
    }
    
    public static boolean isStopped() {
        return currentTitle == -1;
    }
    
    private TitleChangeNotifier() {
    }

    public void titleStarting(int titleNum) throws RemoteException {
        synchronized (lock) {
            currentTitle = titleNum;        
            AppContext.postEvent(new TitleStartingCommand(titleNum));
        }
    }

    public void titleStopping(int titleNum) throws RemoteException {
        synchronized (lock) {
            currentTitle = -1;
            MediaPlayerManager.getInstance().release();
            AppContext.postEvent(new TitleStoppingCommand(titleNum));
        }
    }
    
}
