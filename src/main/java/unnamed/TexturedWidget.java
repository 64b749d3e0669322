/*
 * A UI node that draws one texture named by the "texture" attribute and sizes itself to that
 * texture. A name that does not resolve leaves the previous texture and size unchanged. Drawing
 * uses the node's absolute position and scaled size, with a translucent yellow overlay when
 * graphics debugging is on.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

public class TexturedWidget extends UiNode {
	
	protected Texture texture;

	public void refresh() {
	}

	public void loadAttributes(Preferences pref) {
		super.loadAttributes(pref);
		setTexture(pref.getString("texture"));
	}
	
	public void setTexture(String name) {
		Texture t = Resources.getTexture(name);
		if (t != null) {
			texture = t;
			
			int w = texture.getWidth();
			int h = texture.getHeight();
			// The node takes the texture's natural size whenever a texture is set.
			setSize(w, h);
		}
	}

    public void paintSelf(Graphics g) {
        if (texture == null) {
            return;
        }
        texture.draw(g, getAbsoluteX(), getAbsoluteY(), getScaledWidth(), getScaledHeight());

        if (Log.isGraphicsEnabled()) {
            g.setColor(new Color(255, 255, 0, 128));
            g.fillRect(getAbsoluteX(), getAbsoluteY(), getScaledWidth(), getScaledHeight());
        }
    }

}
