/*
 * Example of a caller of the 3D video driver (com.draratro.sandbox.drivers.VideoDriver3D), which
 * nothing in the disc application calls. It sets the player's registers through the stand-in
 * (stubs/) as a profile-5 3D player has them, asks the driver for 3D video and prints the result and
 * the video device's S3D planes; then the same for a 2D player.
 *
 *   mvn -q compile exec:java -Dexec.mainClass=player.Video3DExample
 */
package player;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HScreen;

import com.draratro.sandbox.drivers.VideoDriver3D;

public class Video3DExample {
    /** The S3D preference of the configuration templates. */
    static final int S3D = 17;

    public static void main(String[] args) {
        VideoDriver3D driver = new VideoDriver3D();
        // PSR 23 bit 0: 3D display; PSR 24 bit 5: stereoscopic BD-J; PSR 31: profile 5 (bit 20), version 0x0240
        configure(driver, "3D player", 1, 0x20, 0x130240);
        driver.flatten3DVideo();
        configure(driver, "2D player", 0, 0, 0x030240);
    }

    static void configure(VideoDriver3D driver, String name, int psr23, int psr24, int psr31) {
        RegisterAccess.getInstance().setPSR(23, psr23);
        RegisterAccess.getInstance().setPSR(24, psr24);
        RegisterAccess.getInstance().setPSR(31, psr31);
        boolean result = driver.configure3DVideo();
        Object planes = HScreen.getDefaultHScreen().getDefaultHVideoDevice().getCurrentConfiguration()
                .getConfigTemplate().getPreferenceObject(S3D);
        System.out.println(name + ": configure3DVideo() = " + result + ", video planes: " + planes);
    }
}
