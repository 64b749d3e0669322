/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

/** What an application asks of a graphics configuration. */
public class HGraphicsConfigTemplate extends HScreenConfigTemplate {
    public HGraphicsConfigTemplate() {
    }
}
