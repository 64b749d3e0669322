/*
 * A ThemedLabel that opens the ButtonGroup named by its "submenu" attribute when Enter or Right is
 * pressed; other keys go to the label's own handling.
 */
package unnamed;

public class SubmenuItem extends ThemedLabel {

	String submenuName;
	
	public void loadFrom(ConfigNode element) throws Throwable {
		super.loadFrom(element);
		submenuName = element.getStringWithDefault("submenu", "");
	}
	
	public void handleKeyEvent(KeyEvent e) {
		// enter or right arrow opens the submenu
		if( e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || e.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT )
			openSubmenu();
		else
			super.handleKeyEvent(e);
	}
	
	public String getSubmenuName() {
		return submenuName;
	}
	
	public void openSubmenu() {
		ButtonGroup btnGrp = (ButtonGroup) AppContext.findButtonGroup(submenuName);
		// If no group has that name, nothing happens and the select state is not set.
		if( btnGrp != null ) {
			// The group selects the button whose name equals this item's id.
			btnGrp.setButtonByName(getId());
			btnGrp.setVisible(true);
			btnGrp.requestFocus();
			setSelectState();
		}
	}
}
