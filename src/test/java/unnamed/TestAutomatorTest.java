/*
 * Builds a disc tree, persistent storage and a binding-unit root in a temporary folder, then plays
 * playlist 28 and waits for the automator to complete its state. The automator XML maps the name
 * art to 28 and score to 100, and its state sets score to 7 and then completes. The report XML
 * gives the video file, duration and mode, and the MPLS gives the playlist's locked-out
 * operations. Results land in buda/organisation id/app id as state.txt, output.html and
 * output.txt.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.tv.xlet.XletContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestAutomatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File write(String path, byte[] data) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void aPlaylistChangeRunsItsStateWhoseCompletionWritesTheReport() throws Exception {
        write("disc/BDMV/JAR/automator.xml", ("<?xml version=\"1.0\"?><automator>"
                + "<map><string key=\"art\" value=\"28\"/><string key=\"score\" value=\"100\"/></map>"
                + "<stage name=\"One\" menu=\"eng\" audio=\"eng\" sub=\"fra\" region=\"a\" parental=\"255\" country=\"1\">"
                + "<state name=\"art\"><setgpr name=\"score\" value=\"7\"/><command name=\"complete\"/></state>"
                + "</stage><stage name=\"Two\"/></automator>").getBytes("UTF-8"));
        write("disc/BDMV/JAR/PlayListReport.xml", ("<?xml version=\"1.0\"?><report><PlaylistID VideoFile=\"/v/art.m2ts\""
                + " Duration=\"1:14\" Mode=\"2D\">00028</PlaylistID></report>").getBytes("UTF-8"));
        // Built with MplsParserTest's helpers: one play item with a single English audio stream,
        // and a UO mask with bit 56 set, which the report shows as Stop.
        write("disc/BDMV/PLAYLIST/00028.mpls", MplsParserTest.mpls("MPLS0200", 1L << 56,
                MplsParserTest.item("00028", 1, new String[] {"eng"}, new String[0])));
        // The disc id file is 60 bytes starting with BDID, and its last byte 0x2a also ends the
        // .rif file's name.
        byte[] id = new byte[60];
        System.arraycopy("BDID".getBytes("US-ASCII"), 0, id, 0, 4);
        id[59] = 0x2a;
        write("disc/CERTIFICATE/id.bdmv", id);
        File rif = write("persistent/7fff0001/0000000000000000000000000000002a.rif", new byte[1]);
        System.setProperty("bluray.vfs.root", new File(tmp.getRoot(), "disc").getPath());
        System.setProperty("bluray.bindingunit.root", new File(tmp.getRoot(), "buda").getPath());
        System.setProperty("dvb.persistent.root", new File(tmp.getRoot(), "persistent").getPath());
        // The context gives 7fff0001 for dvb.org.id and 4601 for every other key, and 4601 becomes
        // the last directory of the output path.
        XletContext ctx = key -> "dvb.org.id".equals(key) ? "7fff0001" : "4601";
        Log.init(ctx);
        AppContext.setContext(ctx);
        PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());

        assertTrue(TestAutomator.getInstance().isEnabled());
        // Once isEnabled returns true, the .rif file in persistent storage is expected to be gone.
        assertFalse(rif.exists());
        MediaPlayerManager.getInstance().play(PlayListRegistry.getInstance().findPlayList(28), null);
        MediaPlayerManager.getInstance().start();
        File out = new File(tmp.getRoot(), "buda/7fff0001/4601");
        File state = new File(out, "state.txt");
        // Polls up to 50 times at 100 ms, about 5 s in all, for state.txt to record state=1.
        for (int i = 0; i < 50 && !(state.exists() && read(state).contains("state=1")); i++) {
            Thread.sleep(100);
        }
        assertTrue(read(state).contains("state=1"));
        // GPR 100 is the register the map names score, and it now holds the 7 that the state set.
        assertEquals(7, BlurayHelper.getGpr(100));
        String html = read(new File(out, "output.html"));
        assertTrue(html, html.contains("<h1>One</h1>"));
        assertTrue(html, html.contains("<tr><td>Art of India</td>"));
        assertTrue(html, html.contains("<a href=file:////v>art.m2ts</a></td><td>1:14</td><td width=\"450\">Stop</td></tr></table>"));
        String csv = read(new File(out, "output.txt"));
        // The first CSV line carries the stage's settings in upper case. The second carries the
        // item name and its audio language, then three loosely matched fields, then Off.
        assertTrue(csv, csv.matches("ENG,ENG,FRA,A,255,[^\n]*\nArt of India,eng,\\d+,\\w+,\\d+,Off\n"));
    }
}
