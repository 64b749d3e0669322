package unnamed;

import java.awt.event.KeyListener;

/**
 * The scene's key listener: each remote key pressed is queued for the engine.
 */
public class SceneKeyListener implements KeyListener {

    public void keyPressed(java.awt.event.KeyEvent e) {
        EventQueue.enqueue(new RemoteKeyAction(new KeyEvent(e)));
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
    }

    public void keyTyped(java.awt.event.KeyEvent e) {
    }
}
