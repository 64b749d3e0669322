package unnamed;

/**
 * The main menu's container: the arrow keys move the focus to the
 * nearest visible button in their direction.
 */
public class UiScreen extends LayoutContainer {

    public boolean consumesUp() {
        return moveFocus(0, -1);
    }

    public boolean consumesDown() {
        return moveFocus(0, 1);
    }

    public boolean consumesLeft() {
        return moveFocus(-1, 0);
    }

    public boolean consumesRight() {
        return moveFocus(1, 0);
    }

    /**
     * Moves the focus towards (dirX, dirY); from the container itself to
     * its first button. Returns false when no button lies that way.
     */
    boolean moveFocus(int dirX, int dirY) {
        java.util.ArrayList buttons = getEnabledItems();
        UiNode from = AppContext.getFocused();
        if (from == this || from == null || from.getParent() != this) {
            if (buttons.isEmpty()) {
                return false;
            }
            ((UiNode) buttons.get(0)).requestFocus();
            return true;
        }
        UiNode best = null;
        double bestDistance = 0;
        for (int i = 0; i < buttons.size(); i++) {
            UiNode b = (UiNode) buttons.get(i);
            int along = (b.getAbsoluteX() - from.getAbsoluteX()) * dirX + (b.getAbsoluteY() - from.getAbsoluteY()) * dirY;
            int across = Math.abs((b.getAbsoluteX() - from.getAbsoluteX()) * dirY + (b.getAbsoluteY() - from.getAbsoluteY()) * dirX);
            if (b == from || along <= 0 || across > along) {
                continue;
            }
            double d = GeometryUtils.distance(from, b);
            if (best == null || d < bestDistance) {
                best = b;
                bestDistance = d;
            }
        }
        if (best == null) {
            return false;
        }
        best.requestFocus();
        return true;
    }
}
