package unnamed;

/**
 * Shows the pressed button in its select (1) or normal (0) state.
 */
public class PlayModeAction extends AbstractTimedListener {

    private final ThemedLabel button;
    private final int mode;

    public PlayModeAction(ThemedLabel button, int mode) {
        this.button = button;
        this.mode = mode;
    }

    public void start() {
        // Any mode other than 1 shows the normal state, not just 0.
        if (mode == 1) {
            button.setSelectState();
        } else {
            button.setNormalState();
        }
    }
}
