package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MplsParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A play item of clip, with angles angles and one stream of each language (audio, then PG). */
    static byte[] item(String clip, int angles, String[] audio, String[] pg) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeBytes(clip + "M2TS");
        d.writeShort(angles > 1 ? 0x11 : 0x01);  // 11 reserved bits, is_multi_angle, connection_condition
        d.write(new byte[21]);                   // STC id, in, out, UO mask, random access, still mode/time
        if (angles > 1) {
            // The angle count sits in the high byte; the low byte's flags stay zero.
            d.writeShort(angles << 8);
            // The item's own clip is angle 1, so angles − 1 entries follow, each 9 name bytes and
            // an STC id byte.
            for (int i = 1; i < angles; i++) {
                d.writeBytes("00099M2TS\0");
            }
        }
        // 14 header bytes plus 16 per stream: 11 bytes of entry and 5 of attributes.
        d.writeShort(14 + 16 * (audio.length + pg.length));
        // Bytes 3 and 4 hold the audio and PG counts; the other counts stay zero.
        d.write(new byte[] {0, 0, 0, (byte) audio.length, (byte) pg.length, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        for (int i = 0; i < audio.length + pg.length; i++) {
            d.write(new byte[] {9, 1, 0x11, 0, 0, 0, 0, 0, 0, 0, 5});  // stream entry; attributes' length
            // Audio is 0x81, 0x31 and three language letters; PG is 0x90, three letters and a
            // padding byte: 5 bytes either way.
            d.writeBytes(i < audio.length ? "\u0081\u0031" + audio[i] : "\u0090" + pg[i - audio.length] + "\0");
        }
        byte[] body = b.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DataOutputStream(out).writeShort(body.length);
        out.write(body);
        return out.toByteArray();
    }

    /** A playlist file of the given type with the playlist's UO mask and play items. */
    static byte[] mpls(String type, long uoMask, byte[]... items) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeBytes(type);
        // The playlist starts at 58: 8 type bytes, 4 for this field, 28 more, then 18 bytes of
        // application info.
        d.writeInt(58);
        d.write(new byte[28]);
        // The application info length counts what follows it: 4 + 8 + 2 = 14.
        d.writeInt(14);
        // A reserved byte, playback type 1, then a zero playback count.
        d.writeInt(0x00010000);
        d.writeLong(uoMask);
        d.writeShort(0);
        // Six bytes of reserved field, item count and sub-path count, then every item.
        int length = 6;
        for (int i = 0; i < items.length; i++) {
            length += items[i].length;
        }
        d.writeInt(length);
        d.writeShort(0);
        d.writeShort(items.length);
        d.writeShort(0);
        for (int i = 0; i < items.length; i++) {
            d.write(items[i]);
        }
        return b.toByteArray();
    }

    MplsParser parse(byte[] data) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), data);
        MplsParser parser = new MplsParser(f);
        parser.parse();
        return parser;
    }

    @Test
    public void readsItemsStreamLanguagesAndLockedOutOperations() throws Exception {
        // menu call (the table's first bit), stop (bit 7), primary audio stream change (bit 21)
        long mask = (1L << 63) | (1L << 56) | (1L << 42);
        MplsParser parser = parse(mpls("MPLS0200", mask, item("00028", 1, new String[] {"eng"}, new String[] {"fra"})));
        assertEquals("Menu Call, Stop, Primary Audio Stream Number Change", parser.uoMask.getDescription());
        // The item's own UO mask is all zero, which reads as None.
        assertEquals("None", new ClipInfo(parser, 0).getDescription());
        try {
            // fail throws an AssertionError, which catch (Exception) does not take, so a parse
            // that succeeds still fails the test.
            parse(mpls("MPLS0300", 0));
            fail("unknown type read");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("MPLS0300"));
        }
    }

    @Test
    public void findsTheNextItemAfterALongMultiAngleItem() throws Exception {
        String[] many = {"eng", "fra", "deu", "spa"};  // an item over 127 bytes: its length's low byte is >= 0x80
        // the parse reads every item's streams through to the end, as TestAutomator needs it to report the mask
        MplsParser parser = parse(mpls("MPLS0100", 1L << 63, item("00001", 3, many, many), item("00002", 1, new String[] {"jpn"}, new String[0])));
        assertEquals("Menu Call", parser.uoMask.getDescription());
        // lengths and offsets are read unsigned: an item of 416 bytes is not one of 160
        BitReader reader = new BitReader(new byte[] {1, (byte) 0xA0, 0, 0, (byte) 0x80, (byte) 0xFF});
        assertEquals(416, reader.readShort());
        assertEquals(0x80FF, reader.readInt());
    }
}
