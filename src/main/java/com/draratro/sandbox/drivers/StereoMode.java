package com.draratro.sandbox.drivers;

/**
 * The stereoscopic mode of the video driver.
 */
class StereoMode {
    static final StereoMode DEFAULT = new StereoMode();
}
