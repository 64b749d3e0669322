/*
 * Drives video and graphics screen configuration for a Blu-ray application, combining HAVi device
 * reservation with the stereoscopic helpers. setKeepResolution can first switch graphics to
 * 1920x1080, then asks the video device for a configuration that keeps or drops the resolution and
 * covers a given area. flatten3DVideo and configure3DVideo pass the video size to S3DConfigurer
 * and fall back to full HD when the size is unknown. The class reserves devices as its own
 * resource client and always agrees to give them up, and its capability checks read player
 * registers directly or through S3DConfigurer, with a separate path for PS3 players.
 */
package com.draratro.sandbox.drivers;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.bluray.ui.BDVideoConfigTemplate;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HScreenRectangle;
import org.havi.ui.HVideoConfigTemplate;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

import unnamed.Log;

public class VideoDriver3D implements VideoConstants, ResourceClient {
    private StereoMode stereoMode = StereoMode.DEFAULT;
    private boolean enabled = false;
    /**
     * Starts as a copy of the shared unknown-size constant, so changes through this field cannot
     * alter the constant.
     */
    private Dimension videoSize = new Dimension(VideoConstants.UNKNOWN_SIZE);
    private Rectangle displayArea = new Rectangle();

    public VideoDriver3D() {
    }

    public boolean setHDGraphics() {
        try {
            final HScreen s = HScreen.getDefaultHScreen();
            final HGraphicsDevice d = s.getDefaultHGraphicsDevice();
            // Starts from the current configuration's template, so its other preferences carry
            // over and only the resolution becomes required; with no match, the method returns
            // false before reserving the device.
            HGraphicsConfigTemplate t = d.getCurrentConfiguration().getConfigTemplate();
            t.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, new Dimension(FULL_HD_SIZE), HScreenConfigTemplate.REQUIRED);
            final HGraphicsConfiguration c = d.getBestConfiguration(t);
            if (c == null) {
                return false;
            }
            // The device is reserved with this object as client and released in finally, even when
            // the change throws.
            d.reserveDevice(this);
            final boolean success;
            try {
                success = d.setGraphicsConfiguration(c);
            } finally {
                d.releaseDevice();
            }
            return success;
        } catch (Throwable t) {
            return false;
        }
    }

    public boolean setKeepResolution(boolean status, Rectangle displayArea) {
        try {
            if (status) {
                // The graphics result is ignored, so the video step runs even if switching
                // graphics failed.
                this.setHDGraphics();
            }

            HScreen screen = HScreen.getDefaultHScreen();
            HVideoDevice videoDevice = screen.getDefaultHVideoDevice();
            final HVideoConfigTemplate t = new BDVideoConfigTemplate();
            if (status) {
                // KEEP_RESOLUTION takes a placeholder object; only the priority, REQUIRED or
                // REQUIRED_NOT, turns it on or off.
                t.setPreference(BDVideoConfigTemplate.KEEP_RESOLUTION, new Object(), HScreenConfigTemplate.REQUIRED);
            } else {
                t.setPreference(BDVideoConfigTemplate.KEEP_RESOLUTION, new Object(), HScreenConfigTemplate.REQUIRED_NOT);
            }

            if (status && displayArea != null) {
                // Pixel coordinates are scaled against 1920x1080 whatever the real size is: an
                // area of (960, 540, 960, 540) becomes (0.5, 0.5, 0.5, 0.5), the lower-right
                // quarter.
                float x = (float) displayArea.x / 1920.0F;
                float y = (float) displayArea.y / 1080.0F;
                float w = (float) displayArea.width / 1920.0F;
                float h = (float) displayArea.height / 1080.0F;
                t.setPreference(HScreenConfigTemplate.SCREEN_RECTANGLE, new HScreenRectangle(x, y, w, h), HScreenConfigTemplate.REQUIRED);
            } else {
                // When keeping is off or no area is given, the video covers the whole screen.
                t.setPreference(HScreenConfigTemplate.SCREEN_RECTANGLE, new HScreenRectangle(0.0F, 0.0F, 1.0F, 1.0F), HScreenConfigTemplate.REQUIRED);
            }

            final HVideoConfiguration c = videoDevice.getBestConfiguration(t);
            if (c == null) {
                return false;
            }

            videoDevice.reserveDevice(this);
            boolean success;
            try {
                success = videoDevice.setVideoConfiguration(c);
            } finally {
                videoDevice.releaseDevice();
            }
            return success;
        } catch (Throwable t) {
            Log.error(t.getMessage());
            return false;
        }
    }

    public boolean is3DCapable() {
        if (S3DConfigurer.is3DCapable()) {
            return true;
        } else {
            // Falls back to the PS3 register check when the standard checks fail; stereo output
            // capability is still required.
            return this.isBDJPS3() && S3DConfigurer.isStereoOutputCapable();
        }
    }

    public boolean isBDJPS3() {
        return this.isPS3() ? S3DConfigurer.isBdjPs3Stereo() : false;
    }

    public boolean isPS3() {
        try {
            // A missing property makes toUpperCase throw, which is caught as false; upper-casing
            // makes the PS3 prefix check case-insensitive.
            String name = System.getProperty("sony.product.name").toUpperCase();
            return name.startsWith("PS3");
        } catch (Throwable t) {
            return false;
        }
    }

    public boolean flatten3DVideo() {
        Dimension size = this.getVideoSize();
        // An unknown 0x0 size is replaced by 1920x1080; flattening then sets only the video plane
        // to a single plane.
        if (size.equals(VideoConstants.UNKNOWN_SIZE)) {
            Log.log("Flatten3DVideo: Invalid video size. Assuming 1920x1080");
            size = new Dimension(FULL_HD_SIZE);
        }

        try {
            return S3DConfigurer.configureVideoPlane(S3DProperty.ONE_PLANE, size);
        } catch (Throwable t) {
            Log.logException(t);
            return false;
        }
    }

    public boolean configure3DVideo() {
        try {
            Dimension size = this.getVideoSize();
            if (size.equals(VideoConstants.UNKNOWN_SIZE)) {
                size = new Dimension(FULL_HD_SIZE);
            }

            return S3DConfigurer.fullyConfigure3D(size);
        } catch (Throwable t) {
            Log.logException(t);
            return false;
        }
    }

    public boolean isStereoBDJCapable() {
        try {
            int psr24 = RegisterAccess.getInstance().getPSR(24);
            return (psr24 & 32) == 32;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean isStereoOutputCapable() {
        try {
            int psr23 = RegisterAccess.getInstance().getPSR(23);
            return (psr23 & 1) == 1;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean isProfile5() {
        return S3DConfigurer.isProfile5();
    }

    public boolean isStereoScopicMode() {
        // Unlike the other register checks, an IllegalArgumentException from this read reaches the
        // caller.
        return (RegisterAccess.getInstance().getPSR(22) & 1) == 1;
    }

    public Dimension getVideoSize() {
        // Returns a copy, so callers cannot change the stored size.
        return new Dimension(this.videoSize);
    }

    public boolean requestRelease(final ResourceProxy proxy, final Object requestData) {
        // Returning true lets any other requester take a device that this class holds.
        return true;
    }

    public void release(final ResourceProxy proxy) {
    }

    public void notifyRelease(final ResourceProxy proxy) {
    }

    public boolean setGraphicsOffsetSequence(final Controller controller, final int offset) {
        return S3DConfigurer.setGraphicsOffsetSequence(controller, offset);
    }

    public boolean setGraphicsOffset(final int value) {
        return S3DConfigurer.setGraphicsOffset(value);
    }
}
