/*
 * Timed listener that, when started, sets a target node's visibility to a fixed flag. The target
 * is given directly or looked up by id. With no target, for example from the no-argument
 * constructor, start does nothing.
 */
package unnamed;

public class PopupActivator extends AbstractTimedListener {
    private boolean enabled = false;
    private UiNode target;
    
    public PopupActivator() {
    }
    
    public PopupActivator(String targetId, boolean enabled) {
        target = AppContext.findComponent(targetId);
        this.enabled = enabled;
    }
    
    public PopupActivator(UiNode target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }
    
    public void start() {
        if(target != null) {
            target.setVisible(enabled);
        }
    }
}
