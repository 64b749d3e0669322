/*
 * Places a container's children in one horizontal row, each centred vertically in the container.
 * Both passes skip invisible children and children marked ignore-layout. When horizontal-align
 * matches center, a second pass shifts the whole row so it sits centred across the container's
 * width.
 */
package unnamed;

public class CenteringLayout extends Layout {
    public void apply(LayoutContainer node) {
        
        int x = 0;
        int lastX = 0;
        UiNode last = null;
        UiNode[] children = node.getItemArray();
        Attributes attrs = node.getAttributes();
        if(attrs != null) {
            x += attrs.getInt("padding-left", 0);
        }
        for(int i = 0; i < children.length; ++i) {
            if(!children[i].isVisible()) {
                continue;
            }
            Attributes curAttrs = children[i].getAttributes();
            if(curAttrs != null && curAttrs.getBoolean("ignore-layout", false)) {
                continue;
            }

            lastX = x;
            last = children[i];
            // For example, a container 100 high and a child 40 high give y = 30.
            int y = (node.getScaledHeight() - children[i].getScaledHeight()) / 2;
            children[i].setX(x);
            children[i].setY(y);
            int padding = 0;
            if(curAttrs != null) {
                padding += curAttrs.getLength("padding-right");
            }
            // padding-right adds a gap after each child. padding-left only offsets the first
            // child.
            x += children[i].getScaledWidth() + padding;                
        }
        if(attrs != null && last != null && attrs.matches("horizontal-align", "center", "center")) {
            // lastX becomes the right edge of the last placed child. For example, a row ending at
            // 300 in a container 500 wide is shifted by (500 - 300) / 2 = 100.
            lastX += last.getScaledWidth();
            x = (node.getScaledWidth() - lastX) / 2;
            for(int i = 0; i < children.length; ++i) {
                if(!children[i].isVisible()) {
                    continue;
                }
                Attributes curAttrs = children[i].getAttributes();
                if(curAttrs != null && curAttrs.getBoolean("ignore-layout", false)) {
                    continue;
                }
                children[i].shiftX(x);
            }
        }
    }
}
