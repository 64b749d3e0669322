/*
 * Shared sizes: a zero size that marks an unknown video size, and 1920x1080.
 */
package com.draratro.sandbox.drivers;

import java.awt.Dimension;

public interface VideoConstants {

    Dimension UNKNOWN_SIZE = new Dimension(0, 0);
    Dimension FULL_HD_SIZE = new Dimension(1920, 1080);
}
