/*
 * Keeps the application's shared static state: the xlet context, the title-change listener (which
 * may itself be the xlet), the focused node and the frame timer. The find, post and submit
 * families are aliases: every lookup calls GuidRegistry.find, and every queueing call goes to
 * EventQueue.enqueue, picked by argument type. Focus changes go through setFocused, which notifies
 * parents and marks the scene dirty.
 */
package unnamed;

import java.util.ArrayList;

import javax.tv.xlet.XletContext;

import com.draratro.sandbox.event.RemoteTitleChangeListener;

/**
 * The running application: its xlet and context, the focused node,
 * the layers, and the entry points to the engine's control queue.
 */
public class AppContext {

    /**
     * Stays null until setContext is called; getContext then falls back to the listener's own
     * context.
     */
    private static XletContext context = null;
    private static RemoteTitleChangeListener listener = null;
    private static UiNode focused = null;
    /**
     * The same object is the first entry of stopwatches, so whatever updates that array also
     * advances the timer that getElapsedMillis reads.
     */
    private static final ElapsedTimer frameTimer = new ElapsedTimer();
    private static final Stopwatch[] stopwatches = new Stopwatch[] { frameTimer, new TickTask() };

    public static void setContext(XletContext ctx) {
        context = ctx;
    }

    public static XletContext getContext() {
        // A context set with setContext wins. The listener's context is used only while none is
        // set and the listener is a BaseXlet; otherwise null is returned.
        if (context == null && listener instanceof BaseXlet) {
            return ((BaseXlet) listener).getXletContext();
        }
        return context;
    }

    public static XletContext getAppContext() {
        return getContext();
    }

    public static void setListener(RemoteTitleChangeListener l) {
        listener = l;
    }

    public static RemoteTitleChangeListener getListener() {
        return listener;
    }

    public static BaseXlet getXlet() {
        return listener instanceof BaseXlet ? (BaseXlet) listener : null;
    }

    public static BaseXlet getDefaultEventHandler() {
        return getXlet();
    }

    /* nodes */

    public static UiNode findNode(String id) {
        // All five lookups do the same id search. findButtonGroup, for example, returns whatever
        // node is registered under that id.
        return GuidRegistry.find(id);
    }

    public static UiNode findComponent(String id) {
        return GuidRegistry.find(id);
    }

    public static UiNode find(String id) {
        return GuidRegistry.find(id);
    }

    public static UiNode findByName(String id) {
        return GuidRegistry.find(id);
    }

    public static UiNode findButtonGroup(String id) {
        return GuidRegistry.find(id);
    }

    /* the control queue */

    public static void post(PlayerControl control) {
        // Every post, submit and run variant only calls EventQueue.enqueue. The overloads differ
        // just in taking one control, an array, a TaskList or an ArrayList.
        EventQueue.enqueue(control);
    }

    public static void postEvent(PlayerControl control) {
        EventQueue.enqueue(control);
    }

    public static void postTask(PlayerControl control) {
        EventQueue.enqueue(control);
    }

    public static void submit(PlayerControl control) {
        EventQueue.enqueue(control);
    }

    public static void submit(PlayerControl[] controls) {
        EventQueue.enqueue(controls);
    }

    public static void applyControls(PlayerControl[] controls) {
        EventQueue.enqueue(controls);
    }

    public static void submitTasks(TaskList tasks) {
        EventQueue.enqueue(tasks);
    }

    public static void runTasks(TaskList tasks) {
        EventQueue.enqueue(tasks);
    }

    public static void dispatchAll(ArrayList controls) {
        EventQueue.enqueue(controls);
    }

    /* focus */

    public static UiNode getFocused() {
        return focused;
    }

    public static UiNode getFocusedNode() {
        return focused;
    }

    public static void setFocusedNode(UiNode node) {
        setFocused(node);
    }

    public static void setFocused(UiNode node) {
        UiNode old = focused;
        // The field changes before the same-node check and the notifications, so anything that
        // reads getFocused while a parent is notified already sees the new node.
        focused = node;
        // Focusing the node that already has focus, including null again, returns here with no
        // log, no notifications and no redraw.
        if (old == node) {
            return;
        }
        Log.log("focus: " + getFocusInfo());
        // Either side may be null, as when reset clears the focus. The old node's parent is told
        // first.
        if (old != null) {
            old.notifyParent();
        }
        if (node != null) {
            node.notifyParent();
        }
        SceneManager.markAllDirty();
    }

    public static String getFocusedName() {
        return focused != null ? focused.getId() : null;
    }

    public static String getFocusInfo() {
        return focused != null ? focused.getId() : "none";
    }

    public static void focusButton(String id) {
        UiNode node = GuidRegistry.find(id);
        // An unknown id is ignored silently, unlike showState, which logs an error.
        if (node != null) {
            setFocused(node);
        }
    }

    /* layers */

    public static LayoutContainer[] getLayouts() {
        Paintable[] layers = SceneManager.getLayers();
        ArrayList layouts = new ArrayList();
        for (int i = 0; i < layers.length; i++) {
            if (layers[i] instanceof LayoutContainer) {
                layouts.add(layers[i]);
            }
        }
        return (LayoutContainer[]) layouts.toArray(new LayoutContainer[layouts.size()]);
    }

    public static void resetMenus() {
        LayoutContainer[] layouts = getLayouts();
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].resetChildren();
        }
    }

    public static void showState(String id) {
        UiNode node = GuidRegistry.find(id);
        if (node == null) {
            Log.error("showState: no node " + id);
            return;
        }
        // The node is made visible and focused before onAttach runs.
        node.setVisible(true);
        setFocused(node);
        node.onAttach();
    }

    public static void showPopup(String id) {
        showState(id);
    }

    public static void playSound(String id) {
        Log.log("playSound: " + id);
        // The id only goes to the log. The sound played is MenuController.actSound, loaded on
        // demand and skipped when it is absent or its load fails.
        SoundResource sound = (SoundResource) MenuController.actSound;
        if (sound != null && sound.load()) {
            sound.sound.play();
        }
    }

    /* engine */

    public static Stopwatch[] getStopwatches() {
        return stopwatches;
    }

    public static long getElapsedMillis() {
        return frameTimer.getElapsed();
    }

    public static void start() {
        LayoutContainer[] layouts = getLayouts();
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].initialize();
        }
        SceneManager.markAllDirty();
    }

    /** A title stops: no menu node keeps the remote's keys. */
    public static void reset() {
        // Through setFocused, the previously focused node's parent is notified and the scene
        // marked dirty, unless nothing was focused.
        setFocused(null);
    }

    /** A title stops: the menu sounds are let go until they are played again. */
    public static void release() {
        Resources.releaseSounds();
    }
}
