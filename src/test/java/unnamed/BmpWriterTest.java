/*
 * Checks that BmpWriter saves only the lower half of an image as an uncompressed 24-bit BMP,
 * bottom row first with pixels in blue, green, red order. It also checks that nothing is written
 * when a row would need padding.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BmpWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTheLowerHalfBottomUpInBgrOrder() throws Exception {
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 1, 0xffffff);  // upper half: not saved
        img.setRGB(0, 2, 0x112233);
        img.setRGB(3, 3, 0x445566);
        File f = new File(tmp.getRoot(), "shot.bmp");
        new BmpWriter().save(f.getPath(), img, 4, 4);
        byte[] b = Files.readAllBytes(f.toPath());
        ByteBuffer h = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("BM", new String(b, 0, 2, "US-ASCII"));
        // A 4x4 image saves 2 rows of 4 pixels at 3 bytes each, so the file is 54 header bytes
        // plus 24 pixel bytes, 78 in all. The header fields read below are file size, pixel offset
        // 54, info size 40, width 4, height 2, bit count 24 and image size 24.
        assertEquals(54 + 4 * 2 * 3, b.length);
        assertEquals(b.length, h.getInt(2));
        assertEquals(54, h.getInt(10));
        assertEquals(40, h.getInt(14));
        assertEquals(4, h.getInt(18));
        assertEquals(2, h.getInt(22));
        assertEquals(24, h.getShort(28));
        assertEquals(24, h.getInt(34));
        // the first row stored is the image's last; each pixel blue, green, red
        assertArrayEquals(new byte[] {0x66, 0x55, 0x44}, java.util.Arrays.copyOfRange(b, 54 + 9, 54 + 12));
        // Row y=3 is stored first, so pixel (3,3) sits at pixel bytes 9 to 11, and (0,2), which
        // starts the next row, sits at bytes 12 to 14.
        assertArrayEquals(new byte[] {0x33, 0x22, 0x11}, java.util.Arrays.copyOfRange(b, 54 + 12, 54 + 15));

        new BmpWriter().save(f.getPath(), img, 2, 4);  // rows would need padding: nothing written
        // length() is also 0 when the file does not exist, so this passes whether the save empties
        // the file or removes it.
        assertEquals(0, f.length());
    }
}
