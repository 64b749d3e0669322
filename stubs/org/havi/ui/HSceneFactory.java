/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

/** Makes the application's scene on the 1920x1080 screen, and remembers the newest one. */
public class HSceneFactory {
    private static final HSceneFactory INSTANCE = new HSceneFactory();

    private HScene current;

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A scene of the size and place the template asks (fractions of the screen; the whole
     * screen for what it does not ask), or null if that is not on the screen.
     */
    public synchronized HScene getBestScene(HSceneTemplate template) {
        float x = 0f, y = 0f, w = 1f, h = 1f;
        Object size = template.wanted(HSceneTemplate.SCENE_SCREEN_DIMENSION);
        if (size instanceof HScreenDimension) {
            w = ((HScreenDimension) size).width;
            h = ((HScreenDimension) size).height;
        }
        Object place = template.wanted(HSceneTemplate.SCENE_SCREEN_LOCATION);
        if (place instanceof HScreenPoint) {
            x = ((HScreenPoint) place).x;
            y = ((HScreenPoint) place).y;
        }
        if (x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > 1.0001f || y + h > 1.0001f) {
            return null;
        }
        current = new HScene(Math.round(x * HScene.PLANE_WIDTH), Math.round(y * HScene.PLANE_HEIGHT),
                Math.round(w * HScene.PLANE_WIDTH), Math.round(h * HScene.PLANE_HEIGHT));
        return current;
    }

    /** The newest scene not disposed, or a new full-screen one. */
    public synchronized HScene getDefaultHScene() {
        if (current == null) {
            current = new HScene(0, 0, HScene.PLANE_WIDTH, HScene.PLANE_HEIGHT);
        }
        return current;
    }

    public synchronized void dispose(HScene scene) {
        scene.dispose();
        if (scene == current) {
            current = null;
        }
    }

    /** The stand-in's reading: the newest scene not disposed, or null (the one the remote's keys go to). */
    public synchronized HScene getCurrentScene() {
        return current;
    }
}
