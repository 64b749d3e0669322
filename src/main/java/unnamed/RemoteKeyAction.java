/*
 * Key callback that sends a remote key to the focused UI node, or to the xlet when nothing has
 * focus. Equality and hashCode use only the key code, so two actions for the same key count as
 * equal.
 */
package unnamed;

public class RemoteKeyAction extends Callback {

    public RemoteKeyAction(KeyEvent event) {
        super(event);
    }

    public void onKeyPressed() {
        UiNode focusedNode = AppContext.getFocusedNode();
        if (focusedNode != null) {
            focusedNode.handleKeyEvent(keyEvent);
        } else {
            BaseXlet xlet = AppContext.getXlet();
            if (xlet != null) {
                xlet.keyPressed(keyEvent);
            }
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof RemoteKeyAction) {
            RemoteKeyAction remote = (RemoteKeyAction) obj;
            return getKeyCode() == remote.getKeyCode();
        }
        return false;
    }

    public int hashCode() {
        return (5 * getKeyCode());
    }
}
