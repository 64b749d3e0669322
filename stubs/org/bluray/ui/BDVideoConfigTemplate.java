/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ui). Only the members the disc application calls. */
package org.bluray.ui;

import org.havi.ui.HVideoConfigTemplate;

/** A video configuration template with the Blu-ray KEEP_RESOLUTION feature (16). */
public class BDVideoConfigTemplate extends HVideoConfigTemplate {
    public static final int KEEP_RESOLUTION = 16;

    public BDVideoConfigTemplate() {
    }
}
