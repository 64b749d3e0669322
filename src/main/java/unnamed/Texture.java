/*
 * Names a rectangle inside an ImageResource and draws it scaled into any destination rectangle.
 */
package unnamed;

import java.awt.Graphics;

/**
 * A rectangular region of an image resource.
 */
public class Texture
{
  final ImageResource source;
  final int srcX;
  final int srcY;
  final int width;
  final int height;
  
  public Texture(ImageResource source, int x, int y, int width, int height)
  {
    this.srcX = x;
    this.srcY = y;
    this.width = width;
    this.height = height;
    this.source = source;
  }

  public int getWidth() { return width; }
  public int getHeight() { return height; }

  public void draw(Graphics g, int dstX, int dstY, int dstWidth, int dstHeight)
  {
    // The source rectangle is stretched to the destination, so a 10x10 region drawn with dstWidth
    // and dstHeight of 20 doubles in size; the null observer means no image update callbacks.
    g.drawImage(source.getImage(), dstX, dstY, dstX + dstWidth, dstY + dstHeight, srcX, srcY, srcX + width, srcY + height, null);
  }
  
  public String toString()
  {
    return "[Texture '" + source + "' (" + srcX + "," + srcY + "," + width + "," + height + ")" + "]";
  }
}
