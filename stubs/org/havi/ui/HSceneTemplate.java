/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.util.HashMap;

/** What an application asks of its scene: its size (4, an HScreenDimension) and place (8, an HScreenPoint). */
public class HSceneTemplate {
    public static final int REQUIRED = 1;
    public static final int PREFERRED = 2;
    public static final int UNNECESSARY = 3;

    public static final int SCENE_SCREEN_DIMENSION = 4;
    public static final int SCENE_SCREEN_LOCATION = 8;

    /** Integer id -> Object[] {value, Integer priority}. */
    final HashMap prefs = new HashMap();

    public HSceneTemplate() {
    }

    public void setPreference(int preference, Object object, int priority) {
        if (priority < REQUIRED || priority > UNNECESSARY) {
            throw new IllegalArgumentException("bad priority " + priority);
        }
        prefs.put(Integer.valueOf(preference), new Object[] {object, Integer.valueOf(priority)});
    }

    Object wanted(int preference) {
        Object[] p = (Object[]) prefs.get(Integer.valueOf(preference));
        return p == null || ((Integer) p[1]).intValue() == UNNECESSARY ? null : p[0];
    }
}
