/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

/** What an application asks of a background configuration. */
public class HBackgroundConfigTemplate extends HScreenConfigTemplate {
    public static final int CHANGEABLE_SINGLE_COLOR = 10;
    public static final int STILL_IMAGE = 11;

    public HBackgroundConfigTemplate() {
    }
}
