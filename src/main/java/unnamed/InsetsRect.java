/*
 * Edge insets that shrink a rectangle: inset moves a copy in by left and top and narrows it by all
 * four sides.
 */
package unnamed;

import java.awt.Rectangle;

public class InsetsRect {
    public short top;
    public short left;
    public short bottom;
    public short right;
    
    public Rectangle inset(Rectangle rect) {
        // The argument is not changed. For example, 0,0,100,50 with every inset 5 gives 5,5,90,40.
        Rectangle rcInset = new Rectangle(rect);
        rcInset.x += left;
        rcInset.width -= left;
        rcInset.y += top;
        rcInset.height -= top;
        rcInset.width -= right;
        rcInset.height -= bottom;
        return rcInset;
    }
}
