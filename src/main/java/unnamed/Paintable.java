/*
 * Contract for objects that paint onto a Graphics and can be invalidated.
 */
package unnamed;

import java.awt.Graphics;

public interface Paintable {
    public void paint(Graphics g);
    public void invalidate();
}
