/*
 * A UiNode that draws a texture clipped horizontally to the fraction value of its width, like a
 * fill bar.
 */
package unnamed;

import java.awt.Graphics;

public class TextureBar extends UiNode
{
    private Texture texture = null;
    private float value = 1;
    
    public void loadAttributes(Preferences attr)
    {
        super.loadAttributes(attr);
        texture = Resources.getTextureOrDefault(
                attr.getString("texture"), texture);
        // Unlike setValue, a value read from attributes is not clamped to 0..1.
        value = attr.getFloat("value", value);

        if (attr.containsKey("texture") && texture != null) {
            // The node adopts the texture size only when a texture key was given.
            setSize(texture.getWidth(), texture.getHeight());
        }
    }
    
    public void setValue(float v)
    {
        value = NumberUtil.clamp(v, 0, 1);
        markDirty();
    }
    
    public void paintSelf(Graphics g) {
        if (texture == null) { return; }
          // Clipping a copy keeps the clip from reaching the caller's Graphics; the copy is
          // disposed afterwards.
          Graphics gg = g.create();
          
          // The clip width is truncated to an int; for example, a scaled width of 200 with value
          // 0.25 shows 50 pixels.
          gg.clipRect(this.getAbsoluteX(), this.getAbsoluteY(), (int) (getScaledWidth() * value), getScaledHeight());
          texture.draw(gg, 
                  this.getAbsoluteX(), this.getAbsoluteY(), getScaledWidth(), getScaledHeight());
          gg.dispose();
    }

    @Override
    public void refresh()
    {
    }
}
