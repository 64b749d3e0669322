/*
 * Label node that draws an optional background color, texture and text, each chosen for one of
 * three states: normal, select or active. loadAttributes reads per-state colors, textures, fonts
 * and opacities from preferences. selectStateResources copies the set for the current state into
 * the current fields, falling back to the shared texture and font, and paintSelf draws only from
 * those fields. Each setXState method changes the state, reruns that selection, calls the
 * onStateChanged hook and marks the node dirty.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

public class ThemedLabel extends UiNode
{
	private Color normalColor;

	private Color selectColor;

	private Color activeColor;

	private String label;

	private Texture normalTexture;

	private Texture selectTexture;

	private Texture activeTexture;

	private Texture texture;

	private Font normalFont;

	private Font selectFont;

	private Font activeFont;

	private Font font;

	private String ref;

	/**
	 * Opacities outside 0..1 are stored but never applied, so a value such as -1 keeps the node's
	 * existing opacity.
	 */
	private float normalOpacity = 1.0F;

	private float selectOpacity = 1.0F;

	private float activeOpacity = 1.0F;

	private boolean wordWrap = false;

	private int textVertical;

	private int textHorizontal;

	private int lineSpacing;

	private int textureVertical;

	private int textureHorizontal;

	private short paddingLeft;

	/**
	 * 0 is normal, 1 is select and 2 is active; the switch in selectStateResources reads it.
	 */
	private byte state;

	/**
	 * Filled by selectStateResources from the state; painting and sizing read only these fields.
	 */
	private Texture currentTexture;

	private Font currentFont;

	private Color currentColor;

	public ThemedLabel()
	{
		paddingLeft = 0;
		state = 0;
	}

	public void loadAttributes(Preferences attrs)
	{
		super.loadAttributes(attrs);
		// Each attribute falls back to the field's present value, so a partial preferences set
		// leaves unlisted settings unchanged.
		label = attrs.getStringWithDefault("label", label);
		wordWrap = attrs.getBoolean("wordwrap", wordWrap);
		textHorizontal = AlignmentParser
				.parseAlignment(attrs.getString("texthorizontal"), textHorizontal);

		textVertical = AlignmentParser.parseAlignment(attrs
				.getString("textvertical"), textVertical);

		textureHorizontal = AlignmentParser.parseAlignment(attrs
				.getString("texturehorizontal"), textureHorizontal);

		textureVertical = AlignmentParser.parseAlignment(attrs
				.getString("texturevertical"), textureVertical);

		texture = Resources.getTextureOrDefault(attrs.getString("texture"),
				texture);

		normalTexture = Resources.getTextureOrDefault(attrs
				.getString("normaltexture"), normalTexture);

		selectTexture = Resources.getTextureOrDefault(attrs
				.getString("selecttexture"), selectTexture);

		activeTexture = Resources.getTextureOrDefault(attrs
				.getString("activetexture"), activeTexture);

		font = Resources.getFont(attrs.getStringWithDefault("font", null),
				font);

		normalFont = Resources.getFont(attrs.getStringWithDefault(
				"normalfont", null), normalFont);

		selectFont = Resources.getFont(attrs.getStringWithDefault(
				"selectfont", null), selectFont);

		activeFont = Resources.getFont(attrs.getStringWithDefault(
				"activefont", null), activeFont);

		normalOpacity = attrs.getFloat("nor_opacity", normalOpacity);

		selectOpacity = attrs.getFloat("sel_opacity", selectOpacity);

		activeOpacity = attrs.getFloat("act_opacity", activeOpacity);

		normalColor = attrs.getColor("nor_bk_color", normalColor);

		selectColor = attrs.getColor("sel_bk_color", selectColor);

		activeColor = attrs.getColor("act_bk_color", activeColor);

		paddingLeft = attrs.getShort("text-padding-left", paddingLeft);

		lineSpacing = attrs.getInt("line-spacing", lineSpacing);

		ref = attrs.getStringWithDefault("ref", ref);

		// Must run before the sizing below, because applyMinimumSize and fitToText read
		// currentTexture and currentFont.
		selectStateResources();

		applyMinimumSize();

		// Without wrapping, the bounds grow to fit the whole label.
		if (!wordWrap)

			fitToText();
	}

	public void setActiveState()
	{

		state = 2;

		selectStateResources();

		// Failures in the hook are logged, so the redraw request below still happens.
		try
		{
			onStateChanged();

		} catch (Throwable t)
		{

			Log.logException(t);

		}

		markDirty();

	}

	public void setSelectState()
	{
		state = 1;
		selectStateResources();
		try
		{
			onStateChanged();

		} catch (Throwable t)
		{

			Log.logException(t);
		}

		markDirty();
	}

	public void setNormalState()
	{
		
		state = 0;
		selectStateResources();

		try
		{
			onStateChanged();
		} catch (Throwable t)
		{

			Log.logException(t);
		}

		markDirty();

	}

	public void onStateChanged()
	{
		
	}

	public int getState()
	{
		return state;
	}

	public void notifyParent()
	{

		// Active state sticks: focus changes never override it, and only a direct setter call
		// leaves it.
		if (getState() == 2)
			return;
	 
		if (isFocused())
			setSelectState();

		else
			setNormalState();


	}

	public void fitToText()
	{

		if (currentFont == null)
			return;

		// Bounds only grow: a 30x10 box with text measuring 50x12 becomes 50x12, but a larger box
		// is never shrunk.
		int textWidth = currentFont.measureWidth(label);
		int textHeight = currentFont.measureHeight(label);

		if (bounds.width < textWidth)
			bounds.width = textWidth;

		if (bounds.height < textHeight)
			bounds.height = textHeight;

	}
	
	public void applyMinimumSize()
	{
		
		// Texture size acts as a minimum, so a node narrower or shorter than the current texture
		// is enlarged to match it.
		if (currentTexture != null)
		{
			if (getScaledWidth() < currentTexture.getWidth())

				setWidth(currentTexture.getWidth());

			if (getScaledHeight() < currentTexture.getHeight())

				setHeight(currentTexture.getHeight());
		}
	}
	
	public void refresh()
	{
		
	}

	public void drawText(Graphics g, Font font)
	{
		if (label == null || label.length() == 0)
			return;
		// Each line takes the font ascent plus lineSpacing; descent is not counted.
		String lines[] = TextWrapper.wrapText(label, font, getScaledWidth(),
				wordWrap);
		int y = 0;
		switch (textVertical)
		{
		case 0:
			y = 0;
			break;

		case 1:
			// Centering example: height 100, two lines, ascent 20 and spacing 5 give a 45-pixel
			// block, so y = (100 - 45) / 2 = 27. A block taller than the node starts at 0.
			int blockHeight = lineSpacing * (lines.length - 1);
			if (getScaledHeight() > lines.length * font.getAscent()
					+ blockHeight)
				y = (getScaledHeight() - (lines.length * font.getAscent() + blockHeight)) / 2;
			else
				y = 0;
			break;

		case 2:
			// Bottom alignment is not clamped, so a block taller than the node gets a negative y
			// and starts above it.
			y = getScaledHeight() - (lines.length * font.getAscent() + lineSpacing * (lines.length - 1));
			break;
		}
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			int x = 0;
			switch (textHorizontal)
			{
			case 0:
				x = 0;
				break;

			case 1:
				x = (getScaledWidth() - font.measureWidth(line)) / 2;
				break;

			case 2:
				x = getScaledWidth() - font.measureWidth(line);
				break;
			}
			font.drawText(g, line, getAbsoluteX() + x + paddingLeft,
					getAbsoluteY() + y);
			y += font.getAscent() + lineSpacing;
		}

	}

	public void selectStateResources()
	{
		switch (state)
		{
		
		case 2:
			currentTexture = activeTexture;
			currentFont = activeFont;
			currentColor = activeColor;
			if (activeOpacity >= 0.0F && activeOpacity <= 1.0F)
				setOpacity(activeOpacity);
			break;

		case 1:
			currentTexture = selectTexture;
			currentFont = selectFont;
			currentColor = selectColor;
			if (selectOpacity >= 0.0F && selectOpacity <= 1.0F)
				setOpacity(selectOpacity);
			break;

		case 0:
			currentTexture = normalTexture;
			currentFont = normalFont;
			currentColor = normalColor;
			if (normalOpacity >= 0.0F && normalOpacity <= 1.0F)
				setOpacity(normalOpacity);
			break;
		}


		// A state without its own font or texture uses the shared one set by the plain font and
		// texture attributes.
		if (currentFont == null)
			currentFont = font;

		if (currentTexture == null)

			currentTexture = texture;
	}

	public void drawTexture(Graphics g, Texture img)
	{
		int x = 0;
		int y = 0;
		int width = img.getWidth();
		int height = img.getHeight();
		float scale = getAbsoluteScale();
		// Textures are only scaled down: scale 0.5 draws a 64x32 image at 32x16, while a scale
		// above 1 keeps its natural size.
		if (scale < 1.0F)
		{
			width = (int) (width * scale);
			height = (int) ((float) height * scale);
		}
		switch (textureVertical)
		{
		case 0:
			y = 0;
			break;

		case 1:
			// Alignment uses the scaled size, so a shrunk texture is still centered.
			y = (getScaledHeight() - height) / 2;
			break;

		case 2:
			y = getScaledHeight() - height;
			break;
		}
		switch (textureHorizontal)
		{
		case 0:
			x = 0;
			break;

		case 1:
			x = (getScaledWidth() - width) / 2;
			break;

		case 2:
			x = getScaledWidth() - width;
			break;
		}
		img.draw(g, getAbsoluteX() + x, getAbsoluteY() + y, width, height);
	}

	public void paintSelf(Graphics g)
	{

		// Painted back to front: background fill, then texture, then text.
		if (currentColor != null)
		{
		
			g.setColor(currentColor);
			g.fillRect(getAbsoluteX(), getAbsoluteY(), getScaledWidth(),
					getScaledHeight());

		}

		if (currentTexture != null)

			drawTexture(g, currentTexture);

		if (currentFont != null)

			drawText(g, currentFont);

		// What follows is a debug overlay: a translucent green fill plus the id, or the tag when
		// there is no id.
		if (!Log.isGraphicsEnabled())

			return;

		g.setColor(new Color(0, 255, 0, 128));

		g.fillRect(getAbsoluteX(), getAbsoluteY(), getScaledWidth(),
				getScaledHeight());

		if (getId() != null)
		{
			g.setColor(new Color(0, 255, 0, 255));
			g.drawString(getId(), getAbsoluteX(), getAbsoluteY());

		} else if (getTag() != null)
		{

			g.setColor(new Color(0, 255, 0, 255));
			g.drawString(getTag(), getAbsoluteX(), getAbsoluteY());

		}
	}
}
