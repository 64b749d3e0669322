package unnamed;

/**
 * Stacks the visible items of a container from top to bottom.
 */
public class VerticalLayout extends Layout {
    void apply(LayoutContainer node) {
        int y = 0;
        UiNode[] children = node.getItemArray();
        for (int i = 0; i < children.length; ++i) {
            if (!children[i].isVisible()) {
                continue;
            }
            children[i].setY(y);
            y += children[i].getScaledHeight();
        }
    }
}
