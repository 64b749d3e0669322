/*
 * Static helpers for stereoscopic 3D setup and capability checks on a Blu-ray player.
 * setAllDevices builds one S3D template for each of the background, video and graphics devices,
 * each requiring the given plane mode and pixel size, picks each device's best configuration and
 * applies all three together while the devices are reserved; configureVideoPlane does the same for
 * the video device alone. Capability checks test bits of player status registers read through
 * RegisterAccess. The boolean setters turn failures into false and a log line, while
 * configureVideoPlane throws to its caller.
 */
package com.draratro.sandbox.drivers;

import java.awt.Dimension;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.blurayx.s3d.ui.HBackgroundConfigTemplateS3D;
import org.blurayx.s3d.ui.HGraphicsConfigTemplateS3D;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.havi.ui.HBackgroundConfiguration;
import org.havi.ui.HBackgroundDevice;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HScreenConfiguration;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

import unnamed.DeviceResourceClient;
import unnamed.Log;

public class S3DConfigurer {
    public S3DConfigurer() {
    }

    public static boolean fullyConfigure3D(Dimension size) {
        try {
            // Only the video plane gets two planes; background and graphics stay single-plane.
            return setAllDevices(S3DProperty.ONE_PLANE, S3DProperty.TWO_PLANES, S3DProperty.ONE_PLANE, size);
        } catch (Throwable t) {
            Log.error(new StringBuffer().append("fullyConfigure3D: ").append(t.toString()).toString());
            return false;
        }
    }

    public static boolean setAllDevices(S3DProperty backgroundPlane, S3DProperty videoPlane, S3DProperty graphicsPlane, Dimension size) {
        try {
            Log.log("Setting All Devices");
            HScreen s = HScreen.getDefaultHScreen();
            HVideoDevice videoDevice = s.getDefaultHVideoDevice();
            HBackgroundConfigTemplateS3D bt = new HBackgroundConfigTemplateS3D();
            // Preference key 17 carries the S3D plane value on all three templates; both
            // preferences are REQUIRED, so a device with no matching configuration gives null from
            // getBestConfiguration.
            bt.setPreference(17, backgroundPlane, HScreenConfigTemplate.REQUIRED);
            bt.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, size, HScreenConfigTemplate.REQUIRED);
            HBackgroundDevice backgroundDevice = s.getDefaultHBackgroundDevice();
            HBackgroundConfiguration backgroundConfig = backgroundDevice.getBestConfiguration(bt);

            HVideoConfigTemplateS3D vt = new HVideoConfigTemplateS3D();
            vt.setPreference(17, videoPlane, HScreenConfigTemplate.REQUIRED);
            vt.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, size, HScreenConfigTemplate.REQUIRED);
            HVideoConfiguration videoConfig = videoDevice.getBestConfiguration(vt);

            HGraphicsConfigTemplateS3D gt = new HGraphicsConfigTemplateS3D();
            gt.setPreference(17, graphicsPlane, HScreenConfigTemplate.REQUIRED);
            gt.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, size, HScreenConfigTemplate.REQUIRED);
            HGraphicsDevice graphicsDevice = s.getDefaultHGraphicsDevice();
            HGraphicsConfiguration graphicsConfig = graphicsDevice.getBestConfiguration(gt);

            // The order is background, video, graphics; setCoherentScreenConfigurations applies
            // them as one set and returns false if they cannot be applied together.
            HScreenConfiguration[] configs = new HScreenConfiguration[]{
                    backgroundConfig, videoConfig, graphicsConfig
            };

            // Each device is reserved before the change and released in the finally block, so an
            // apply that fails or throws still gives all three devices back.
            backgroundDevice.reserveDevice(new DeviceResourceClient());
            videoDevice.reserveDevice(new DeviceResourceClient());
            graphicsDevice.reserveDevice(new DeviceResourceClient());
            boolean result;
            try {
                result = s.setCoherentScreenConfigurations(configs);
                if (!result) {
                    Log.error("setAllDevices -> failed.");
                } else {
                    Log.log("setAllDevices -> success.");
                }
            } finally {
                backgroundDevice.releaseDevice();
                videoDevice.releaseDevice();
                graphicsDevice.releaseDevice();
            }
            return result;
        } catch (Throwable t) {
            Log.error(new StringBuffer().append("setAllDevices: ").append(t.toString()).toString());
            return false;
        }
    }

    /**
     * Unlike the other setters, this one lets exceptions through to the caller. The 200 ms sleep
     * runs only after a normal return, once the device is released.
     */
    public static boolean configureVideoPlane(S3DProperty plane, Dimension size) throws Throwable {
        HVideoConfigTemplateS3D template = new HVideoConfigTemplateS3D();
        template.setPreference(17, plane, HScreenConfigTemplate.REQUIRED);
        template.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, size, HScreenConfigTemplate.REQUIRED);
        HVideoDevice device = HScreen.getDefaultHScreen().getDefaultHVideoDevice();
        HVideoConfiguration configuration = device.getBestConfiguration(template);
        device.reserveDevice(new DeviceResourceClient());
        boolean result;
        try {
            result = device.setVideoConfiguration(configuration);
        } finally {
            device.releaseDevice();
        }
        Thread.sleep(200L);
        return result;
    }

    public static boolean setGraphicsOffset(int offsetValue) {
        Log.log("Set Graphics Offset");

        try {
            HGraphicsDevice device = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
            device.reserveDevice(new DeviceResourceClient());
            try {
                // The current configuration must be an S3D one; otherwise the cast throws, the
                // finally still releases the device, and the method returns false.
                HGraphicsConfigurationS3D configuration = (HGraphicsConfigurationS3D) device.getCurrentConfiguration();
                configuration.setOffsetValue(offsetValue);
            } finally {
                device.releaseDevice();
            }
            Log.log("Set Graphics Offset Successful");
            return true;
        } catch (Throwable t) {
            Log.logException(t);
            return false;
        }
    }

    public static GraphicsOffsetSequenceControl getGraphicsOffsetSequenceControl(Controller controller) {
        // The Class object is looked up once and cached in graphicsOffsetControlClass, and the
        // control is fetched by its class name. A controller without that control gives null,
        // which makes setGraphicsOffsetSequence fail with false.
        Class cls = graphicsOffsetControlClass == null ? (graphicsOffsetControlClass = loadClass("org.blurayx.s3d.media.GraphicsOffsetSequenceControl")) : graphicsOffsetControlClass;
        return (GraphicsOffsetSequenceControl) controller.getControl(cls.getName());
    }

    public static boolean setGraphicsOffsetSequence(Controller controller, int offsetId) {
        try {
            GraphicsOffsetSequenceControl control = getGraphicsOffsetSequenceControl(controller);
            control.setSequenceId(offsetId);
            return true;
        } catch (Throwable t) {
            Log.error(new StringBuffer().append("setGraphicsOffsetSequence error = ").append(t.toString()).toString());
            return false;
        }
    }

    public static int readPsr(int index) {
        return RegisterAccess.getInstance().getPSR(index);
    }

    public static int getVideoHeight() {
        // Keeps the low 16 bits of register 31: a value of 0x00100240 gives 0x240 = 576.
        return readPsr(31) & 0xffff;
    }

    public static boolean isProfile5() {
        try {
            // Needs bits 20 to 23 of register 31 to equal 1 and the low 16 bits to be at least
            // 576. With 0x00100240, (0x00100240 >> 20) & 15 = 1 and 576 >= 576, so the result is
            // true; any exception gives false.
            return (readPsr(31) >> 20 & 15) == 1 && getVideoHeight() >= 576;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isStereoBDJCapable() {
        try {
            int psr24 = RegisterAccess.getInstance().getPSR(24);
            // Tests bit 5 (value 32) of register 24; only an IllegalArgumentException from the
            // read is turned into false.
            return (psr24 & 32) == 32;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isStereoOutputCapable() {
        try {
            int psr23 = RegisterAccess.getInstance().getPSR(23);
            // Tests bit 0 of register 23.
            return (psr23 & 1) == 1;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean is3DCapable() {
        // All three checks run left to right with short-circuit, so a failed profile check skips
        // the register 24 and 23 reads.
        return isProfile5() && isStereoBDJCapable() && isStereoOutputCapable();
    }

    public static boolean isBdjPs3Stereo() {
        try {
            int psr24 = RegisterAccess.getInstance().getPSR(24);
            // Mask 160 selects bits 7 and 5, and the result is true only when bit 7 is set and bit
            // 5 is clear: 0x80 gives true and 0xA0 gives false.
            return (psr24 & 160) == 128;
        } catch (IllegalArgumentException e) {
            Log.error(e.getMessage());
            return false;
        }
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no
            // throws clause; the Throwable catch in setGraphicsOffsetSequence still turns it into
            // false.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on first use by getGraphicsOffsetSequenceControl and reused afterwards.
     */
    static Class graphicsOffsetControlClass;
}
