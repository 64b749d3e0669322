/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A configuration of one screen device: its features (preference id -> value, Boolean for a
 * feature it has or has not). Made by the device's getBestConfiguration.
 */
public class HScreenConfiguration {
    final HScreenDevice device;
    final HashMap props;

    protected HScreenConfiguration(HScreenDevice device, Map props) {
        this.device = device;
        this.props = new HashMap(props);
    }

    /** Writes this configuration's features into a template, all REQUIRED (or REQUIRED_NOT). */
    void fill(HScreenConfigTemplate t) {
        for (Iterator it = props.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            int id = ((Integer) e.getKey()).intValue();
            Object v = e.getValue();
            if (v instanceof Boolean) {
                t.setPreference(id, ((Boolean) v).booleanValue()
                        ? HScreenConfigTemplate.REQUIRED : HScreenConfigTemplate.REQUIRED_NOT);
            } else {
                t.setPreference(id, v, HScreenConfigTemplate.REQUIRED);
            }
        }
    }

    public String toString() {
        return getClass().getName() + props;
    }
}
