package unnamed;

/**
 * A remote key: its code and modifiers, taken from an AWT key event.
 */
public class KeyEvent {

    /** The debug key: the remote's red colour key (VK_COLORED_KEY_0). */
    public static final int DEBUG_KEY = 403;

    private final int keyCode;
    private final int modifiers;

    public KeyEvent(java.awt.event.KeyEvent e) {
        this.keyCode = e.getKeyCode();
        this.modifiers = e.getModifiers();
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean hasModifiers() {
        return modifiers != 0;
    }

    public boolean isCtrlDown() {
        return (modifiers & java.awt.event.InputEvent.CTRL_MASK) != 0;
    }

    public boolean isAltDown() {
        return (modifiers & java.awt.event.InputEvent.ALT_MASK) != 0;
    }

    public boolean isShiftDown() {
        return (modifiers & java.awt.event.InputEvent.SHIFT_MASK) != 0;
    }

    public boolean isMetaDown() {
        return (modifiers & java.awt.event.InputEvent.META_MASK) != 0;
    }

    public boolean isDebugKey() {
        return keyCode == DEBUG_KEY;
    }
}
