package unnamed;

public class ButtonGroup extends LayoutContainer
{
	SubmenuItem currentButton;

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
		for (i = 1; i < children.length; i++)
			children[i].setLocalY(children[i - 1].getAbsoluteY()
					+ children[i - 1].getScaledHeight() + spacing);
	}

	public void setButtonByName(String button_name)
	{

		currentButton = (SubmenuItem) AppContext.findByName(button_name);
	}

	public void activateButton()
	{

		setVisible(false);

		if (currentButton != null)
		{
			
			currentButton.requestFocus();
		} else
		{
			AppContext.setFocusedNode(null);
		}
	}

	public void handleKeyEvent(KeyEvent key_evt)
	{
		if (key_evt.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT)
			activateButton();
		else if (key_evt.getKeyCode() != java.awt.event.KeyEvent.VK_RIGHT)
			super.handleKeyEvent(key_evt);
	}
}
