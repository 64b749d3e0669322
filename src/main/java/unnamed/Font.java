/*
 * Text measurement and drawing at given coordinates on an AWT Graphics.
 */
package unnamed;

import java.awt.Graphics;

public interface Font
{
  public abstract int measureWidth(String s);

  public abstract int measureHeight(String s);
  
  public abstract int getAscent();

  public abstract void drawText(Graphics g, String text, int x, int y);
}
