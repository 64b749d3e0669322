/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bluray.system.RegisterAccess;
import org.bluray.ui.BDVideoConfigTemplate;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/**
 * One plane of the screen (graphics, background or video). It holds its current configuration
 * (1920x1080, full screen, one plane at first) and answers getBestConfiguration from the
 * template: each REQUIRED/PREFERRED value it supports is taken, the rest kept from the current
 * configuration; a REQUIRED value it does not support gives null. It supports its resolutions,
 * screen rectangles inside the screen, and the S3D preference (17): ONE_PLANE always,
 * TWO_PLANES when PSR 24 bit 5 (stereoscopic capability) is set.
 */
public class HScreenDevice implements ResourceProxy {
    static final int S3D = 17;

    private final Dimension[] resolutions;
    volatile HScreenConfiguration current;
    private ResourceClient holder;

    HScreenDevice(Dimension[] resolutions) {
        this.resolutions = resolutions;
    }

    /** The features every device starts with. */
    HashMap defaults() {
        HashMap p = new HashMap();
        p.put(Integer.valueOf(HScreenConfigTemplate.PIXEL_RESOLUTION), new Dimension(HScene.PLANE_WIDTH, HScene.PLANE_HEIGHT));
        p.put(Integer.valueOf(HScreenConfigTemplate.SCREEN_RECTANGLE), new HScreenRectangle(0f, 0f, 1f, 1f));
        p.put(Integer.valueOf(S3D), S3DProperty.ONE_PLANE);
        return p;
    }

    /**
     * Reserves the device for the client. If it is already reserved (the stand-in knows of one
     * application reserving devices), it stays with its holder and this returns true as well.
     */
    public synchronized boolean reserveDevice(ResourceClient client) {
        if (client == null) {
            throw new NullPointerException("no client");
        }
        // HAVi gives false when another client keeps the device. Here a second client also gets
        // true, though it holds nothing.
        if (holder == null) {
            holder = client;
        }
        return true;
    }

    public synchronized void releaseDevice() {
        holder = null;
    }

    /** Makes a configuration of this device. */
    HScreenConfiguration make(Map props) {
        throw new UnsupportedOperationException();
    }

    synchronized HScreenConfiguration best(HScreenConfigTemplate t) {
        HashMap p = new HashMap(current.props);
        for (Iterator it = t.prefs.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Integer key = (Integer) e.getKey();
            int id = key.intValue();
            Object asked = ((Object[]) e.getValue())[0];
            int prio = ((Integer) ((Object[]) e.getValue())[1]).intValue();
            if (prio == HScreenConfigTemplate.DONT_CARE) {
                continue;
            }
            boolean wanted = prio == HScreenConfigTemplate.REQUIRED || prio == HScreenConfigTemplate.PREFERRED;
            boolean required = prio == HScreenConfigTemplate.REQUIRED || prio == HScreenConfigTemplate.REQUIRED_NOT;
            Object v;
            if (asked == null || id == BDVideoConfigTemplate.KEEP_RESOLUTION) {
                v = Boolean.valueOf(wanted); // a feature to have or not
            } else if (wanted) {
                v = asked;
            } else {
                // a value not wanted: the configuration keeps its own, unless that is the one
                if (required && asked.equals(p.get(key))) {
                    return null;
                }
                continue;
            }
            if (supports(id, v)) {
                p.put(key, v);
            } else if (required) {
                return null;
            }
        }
        return make(p);
    }

    boolean supports(int id, Object v) {
        switch (id) {
        case HScreenConfigTemplate.PIXEL_RESOLUTION:
            return Arrays.asList(resolutions).contains(v);
        case HScreenConfigTemplate.SCREEN_RECTANGLE:
            if (!(v instanceof HScreenRectangle)) {
                return false;
            }
            HScreenRectangle r = (HScreenRectangle) v;
            float eps = 1e-4f;
            return r.x >= -eps && r.y >= -eps && r.width > 0 && r.height > 0
                    && r.x + r.width <= 1 + eps && r.y + r.height <= 1 + eps;
        case S3D:
            return v == S3DProperty.ONE_PLANE
                    || (v == S3DProperty.TWO_PLANES && (RegisterAccess.getInstance().getPSR(24) & 0x20) != 0);
        default:
            return false;
        }
    }

    synchronized boolean set(HScreenConfiguration c) {
        if (c == null || c.device != this) {
            return false;
        }
        current = c;
        return true;
    }
}
