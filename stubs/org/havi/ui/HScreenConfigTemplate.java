/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.util.HashMap;

/**
 * What an application asks of a screen device's configuration: preferences (feature id, an
 * optional value, a priority). A preference set with no value is a feature the configuration
 * has or has not.
 */
public abstract class HScreenConfigTemplate {
    public static final int REQUIRED = 1;
    public static final int PREFERRED = 2;
    public static final int DONT_CARE = 3;
    public static final int PREFERRED_NOT = 4;
    public static final int REQUIRED_NOT = 5;

    public static final int PIXEL_RESOLUTION = 8;
    public static final int SCREEN_RECTANGLE = 9;

    /** Integer id -> Object[] {value or null, Integer priority}. */
    final HashMap prefs = new HashMap();

    public void setPreference(int preference, int priority) {
        setPreference(preference, null, priority);
    }

    public void setPreference(int preference, Object object, int priority) {
        if (priority < REQUIRED || priority > REQUIRED_NOT) {
            throw new IllegalArgumentException("bad priority " + priority);
        }
        prefs.put(Integer.valueOf(preference), new Object[] {object, Integer.valueOf(priority)});
    }

    public int getPreferencePriority(int preference) {
        Object[] p = (Object[]) prefs.get(Integer.valueOf(preference));
        return p == null ? DONT_CARE : ((Integer) p[1]).intValue();
    }

    public Object getPreferenceObject(int preference) {
        Object[] p = (Object[]) prefs.get(Integer.valueOf(preference));
        return p == null ? null : p[0];
    }
}
