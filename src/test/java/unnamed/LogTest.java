/*
 * Starts the Log from settings, with a log file under a temporary binding-unit root and UDP lines
 * sent to a loopback socket, then checks what each level writes. Each test must call start first:
 * it binds the listener, sets the system properties and Config.settings, and calls Log.init. stop
 * shuts the log down and closes the socket after each test. received takes one datagram per log
 * line, and file shuts the log down before reading, so the file is complete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;

import org.bluray.ti.DiscManager;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DatagramSocket listener;
    private File logFile;

    /** Starts the log by the settings: file under a fresh binding-unit root, UDP to a loopback listener. */
    private void start(String mask, String engine) throws Exception {
        // Port 0 lets the system pick a free port, which is passed to the log below as udp.port.
        listener = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // A receive blocks for at most 5 s, so a line that never arrives fails the test with a
        // timeout exception instead of hanging it.
        listener.setSoTimeout(5000);
        File root = tmp.newFolder("buda");
        System.setProperty("bluray.bindingunit.root", root.getPath());
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        String[] kv = {"debug", "true", "system.out", "false", "debug.buda", "true", "debug.udp", "true",
                "udp.host", "127.0.0.1", "udp.port", "" + listener.getLocalPort(), "debug.mask", mask, "debug.engine", engine};
        for (int i = 0; i < kv.length; i += 2) {
            Config.settings.setProperty(kv[i], kv[i + 1]);
        }
        // The context answers only dvb.org.id, and its value names the organisation directory in
        // the log path below.
        Log.init(key -> "dvb.org.id".equals(key) ? "7fff0001" : null);
        // The log file is expected at root/organisation id/current disc id/log.txt.
        logFile = new File(root, "7fff0001/" + DiscManager.getDiscManager().getCurrentDisc().getId() + "/log.txt");
    }

    @After
    public void stop() {
        // When a test has already called file(), this is a second shutdown.
        Log.shutdown();
        listener.close();
    }

    private String received() throws Exception {
        // Lines longer than 4096 bytes are cut to the buffer size on receive.
        DatagramPacket p = new DatagramPacket(new byte[4096], 4096);
        listener.receive(p);
        return new String(p.getData(), 0, p.getLength());
    }

    private String file() throws Exception {
        Log.shutdown();
        return new String(Files.readAllBytes(logFile.toPath()));
    }

    @Test
    public void maskLetsEachLevelThroughToFileAndUdp() throws Exception {
        start("13", "true"); // 1 log/info, 4 error, 8 engine: no warn, no exceptions
        Log.info("i");
        Log.warn("w");
        Log.error("e");
        Log.engine("g");
        Log.log("l");
        Log.logException(new Exception("x"));
        // Only levels in the mask arrive, one datagram each, in call order and with their level
        // prefix. The file holds the same lines, each preceded by CRLF.
        assertEquals("INFO: i", received());
        assertEquals("ERROR: e", received());
        assertEquals("ENGINE: g", received());
        assertEquals("LOG: l", received());
        assertEquals("\r\nINFO: i\r\nERROR: e\r\nENGINE: g\r\nLOG: l", file());
    }

    @Test
    public void exceptionStackReachesTheLogLineByLine() throws Exception {
        // Mask 31 lets every level through, but engine lines also need debug.engine, so the
        // exception banner is the first datagram.
        start("31", "false");
        Log.engine("not with debug.engine off");
        Log.logException(new IllegalStateException("boom"));
        assertEquals("#################### EXCEPTION ####################", received());
        assertEquals("java.lang.IllegalStateException: boom", received());
        // Each stack frame arrives as its own tab-prefixed datagram, in the same form Throwable
        // prints it.
        assertTrue(received().startsWith("\tat unnamed.LogTest.exceptionStackReachesTheLogLineByLine("));
        String log = file();
        assertTrue(log, log.startsWith("\r\n#################### EXCEPTION ####################\r\n"
                + "java.lang.IllegalStateException: boom\r\n\tat unnamed.LogTest."));
        assertTrue(log.endsWith("\r\n###################################################"));
    }

    @Test
    public void overlayShowsTheLinesOnlyWhenToggledOn() throws Exception {
        start("31", "true");
        Log.log("a line");
        BufferedImage off = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
        Log.drawOverlay(off.getGraphics());
        Log.toggleDisplay();
        BufferedImage on = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
        Log.drawOverlay(on.getGraphics());
        // With the display off, rows 80 to 159 hold no pure green. Once it is toggled on, the
        // logged line draws there, while the top 80 rows are drawn in both cases.
        assertEquals(0, green(off, 80));
        assertTrue(green(on, 80) > 0);
        assertTrue(green(off, 0) > 0); // the status bar: memory, pixels, focus
    }

    /** Green pixels in the 80 rows from y. */
    private static int green(BufferedImage img, int y) {
        int n = 0;
        for (int j = y; j < y + 80; j++) {
            for (int i = 0; i < 1920; i++) {
                n += img.getRGB(i, j) == 0xff00ff00 ? 1 : 0;
            }
        }
        return n;
    }
}
