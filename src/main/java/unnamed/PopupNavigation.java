/*
 * Popup container that wraps left and right focus between two groups of buttons and hides itself
 * on attach when two player register flags are set. Button numbers are parsed from the focused
 * component's name after its first seven characters.
 */
package unnamed;

/**
 * Popup container whose back key launches the top menu title.
 */
public class PopupNavigation extends LayoutContainer {
    public boolean consumesBack() {
        AppContext.post(new LaunchAction(MenuSettings.topMenuTitle, MenuSettings.xletContext));
        return true;
    }
 
    public void onAttach() {
        Log.log("popup focused");
        super.onAttach();
        
        // Hide the popup when both register flags are set
        boolean invisible = false;
        if(PlayerRegisters.isFlag25Set() && PlayerRegisters.isFlag26Bit2()) {
            invisible = true;
        }
        setVisible(!invisible);
        
    }
    
    public boolean consumesLeft() {
        try {
            // For example, "button_5" yields 5, which is at most 13, so focus moves to button_14.
            // A name that fails to parse leaves the key unconsumed.
            int n = Integer.parseInt(AppContext.getFocusedName().substring(7));
            if (n <= 13) {
                AppContext.focusButton("button_14");
                return true;
            }
        } catch (Exception e) {  }  

        return false;
    }

    public boolean consumesRight() {
        try {
            int n = Integer.parseInt(AppContext.getFocusedName().substring(7));
            // For example, "button_20" yields 20, so focus wraps to button_1.
            if (n >= 14) {
                AppContext.focusButton("button_1");
                return true;
            }
        } catch(Exception e) {  }
        return false;
    }           
}
