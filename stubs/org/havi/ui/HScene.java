/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

/**
 * The application's window on the graphics plane, a 1920x1080 ARGB image (transparent at
 * first) that getGraphics() draws into, within the scene's bounds. It never makes AWT peers,
 * so it works headless. The remote's keys ({@link #pressKey}) go to its KeyListeners while it
 * is visible, has the focus and is not disposed.
 */
public class HScene extends Container {
    static final int PLANE_WIDTH = 1920;
    static final int PLANE_HEIGHT = 1080;

    private final BufferedImage plane = new BufferedImage(PLANE_WIDTH, PLANE_HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private volatile boolean shown;
    private volatile boolean focused;
    private volatile boolean disposed;

    HScene(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
    }

    /** Draws into the graphics plane, at the scene's place and clipped to its size. */
    public Graphics getGraphics() {
        Graphics2D g = plane.createGraphics();
        g.translate(getX(), getY());
        g.clipRect(0, 0, getWidth(), getHeight());
        return g;
    }

    /** An off-screen ARGB image. */
    public BufferedImage createImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public void setVisible(boolean visible) {
        shown = visible;
    }

    public boolean isVisible() {
        return shown;
    }

    public void requestFocus() {
        focused = true;
    }

    public boolean hasFocus() {
        return focused;
    }

    /** The stand-in does not fill the scene's background: the plane is drawn by the application. */
    public void setBackgroundMode(int mode) {
    }

    public void dispose() {
        disposed = true;
        shown = false;
        focused = false;
    }

    /**
     * The remote: a KEY_PRESSED java.awt.event.KeyEvent with the key code goes to every
     * KeyListener, on the calling thread. Returns false (and delivers nothing) if the scene is
     * not visible, has not the focus or is disposed.
     */
    public boolean pressKey(int keyCode) {
        if (disposed || !shown || !focused) {
            return false;
        }
        KeyEvent e = new KeyEvent(this, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
                KeyEvent.CHAR_UNDEFINED);
        KeyListener[] listeners = getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(e);
        }
        return true;
    }

    /** The stand-in's reading: the graphics plane (live, not a copy). */
    public BufferedImage getPlaneImage() {
        return plane;
    }
}
