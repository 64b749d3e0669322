/*
 * Container of themed labels that acts as a vertical submenu and hands focus back to the item that
 * opened it. layoutButtons stacks the items, focusFirst moves focus into the menu, and left-arrow
 * closes it through closeSubmenu.
 */
package unnamed;

public class ButtonGroup extends LayoutContainer
{
	SubmenuItem parentButton;

	public void focusFirst()
	{
		ThemedLabel children[] = getItemArray();
		if (children.length > 0)
			children[0].requestFocus();
	}

	public void layoutButtons()
	{
		int spacing = 10;
		ThemedLabel children[] = getItemArray();
		int i;
		if (children.length <= 1)
			return;
		// Each item goes 10 pixels below the bottom of the one before it: a first item at y 100
		// with height 40 puts the second at 150. The first item keeps its position.
		for (i = 1; i < children.length; i++)
			children[i].setAbsoluteY(children[i - 1].getAbsoluteY()
					+ children[i - 1].getScaledHeight() + spacing);
	}

	public void setButtonByName(String buttonId)
	{

		// The lookup result is cast, so the named node must be a SubmenuItem.
		parentButton = (SubmenuItem) AppContext.findByName(buttonId);
	}

	public void closeSubmenu()
	{

		setVisible(false);

		if (parentButton != null)
		{
			
			parentButton.requestFocus();
		} else
		{
			AppContext.setFocusedNode(null);
		}
	}

	public void handleKeyEvent(KeyEvent keyEvent)
	{
		// Right-arrow is swallowed here and never reaches the container's own key handling.
		if (keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT)
			closeSubmenu();
		else if (keyEvent.getKeyCode() != java.awt.event.KeyEvent.VK_RIGHT)
			super.handleKeyEvent(keyEvent);
	}
}
