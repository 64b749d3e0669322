/*
 * Maps event names to integer codes and sends an event code from a UI node up its parent chain to
 * the first handler bound to that code. Releasing a handler passes its listener list to the global
 * event queue and logs the handler's event name if one is set.
 */
package com.draratro.sandbox.event;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EventQueue;
import unnamed.Logger;
import unnamed.UiNode;

/**
 *  The component event handler
 */

public class UiEventHandler {
    /**
     * Handed whole to EventQueue.enqueue(ArrayList) on release, which ignores an empty list.
     */
    private ArrayList listeners;
    /**
     * Keys are lowercase event names, and the codes run from 0 to 10 with no gaps.
     */
    public static final HashMap eventCodes;
    private int index;
    private String eventName;
    
    static {
	eventCodes = new HashMap();
	eventCodes.put("onupkey", new Integer(0));
	eventCodes.put("ondownkey", new Integer(1));
	eventCodes.put("onleftkey", new Integer(2));
	eventCodes.put("onrightkey", new Integer(3));
	eventCodes.put("ongetfocus", new Integer(4));
	eventCodes.put("onlosefocus", new Integer(5));
	eventCodes.put("onkeyok", new Integer(6));        
	eventCodes.put("onactivate", new Integer(7));
	eventCodes.put("onendofmedia", new Integer(8));
	eventCodes.put("onstartofmedia", new Integer(9));
	eventCodes.put("onendofplaylist", new Integer(10));
    }

    public UiEventHandler() {
        listeners = new ArrayList();
        index = -1;
        eventName = null;
    }

    public void release() {
        EventQueue.enqueue(listeners);
        if (eventName != null) {
            Logger.log(eventName);
        }
    }

    /**
     * Recursion stops at the first node with a binding, or when getParent gives null. For example,
     * a button with no handler for code 6 defers to its container.
     */
    public static void dispatch(UiNode compo, int eventCode) {
        if (compo == null) {
            return;
        }
	UiEventHandler handler = compo.getBinding(eventCode);
	if (handler == null) {
	    dispatch(compo.getParent(), eventCode);
	} else {
            handler.release();
        }
    }
}
