/*
 * Collects debug messages and sends each one to a log file, a UDP sender, standard output and an
 * in-memory list of recent lines that is drawn as an on-screen overlay. init reads the flags from
 * Config and must run first; until it does, enabled is false and write drops everything. The level
 * methods filter by mask bits and then pass prefixed text to write, which checks enabled and feeds
 * every active output. drawOverlay paints the buffered lines and a status bar, and resizes the
 * line cap to fit the font; appendLine then enforces that cap.
 */
package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;

public class Log {

    private static boolean enabled = false;
    private static boolean displayEnabled = false;
    private static boolean graphicsEnabled = false;
    private static boolean engineEnabled = false;
    private static boolean systemOutEnabled = false;
    private static boolean fileEnabled = false;
    private static boolean udpEnabled = false;

    /**
     * Holds recent lines for the overlay; appendLine drops the oldest entry once the list reaches
     * maxLines.
     */
    private static final ArrayList buffer = new ArrayList(32);
    /**
     * Recomputed by drawOverlay from the font height; if it becomes zero, appendLine keeps
     * nothing.
     */
    private static int maxLines = 32;

    private static String logPath;
    private static int udpPort;
    private static String udpHost;

    private static FileOutputStream logStream = null;
    private static UdpSender udpSender = null;
    // bits: 1 info/log, 2 warn, 4 error, 8 engine, 0x10 exceptions
    private static byte mask = 31;

    /**
     * When "debug" is false it returns at once, leaving every output flag false so nothing is ever
     * written.
     */
    public static void init(XletContext ctx) {
        try {
            enabled = Config.getBoolean("debug");
            if (!enabled) {
                return;
            }

            displayEnabled 			= Config.getBoolean("debug.display");
            graphicsEnabled 		= Config.getBoolean("debug.graphics");
            engineEnabled 			= Config.getBoolean("debug.engine");

            systemOutEnabled 		= Config.getBoolean("system.out");
            fileEnabled 			= Config.getBoolean("debug.buda");
            udpEnabled 				= Config.getBoolean("debug.udp");

            // The level methods test only the low five bits of this value.
            mask = (byte)Config.getInt("debug.mask", 31);

            if (fileEnabled) {
                try {
                    openLogFile(ctx);
                } catch (Throwable t) {
                    // fileEnabled is cleared before logging, so the failure report skips the file.
                    // udpEnabled may already be true at this point, but sendUdp skips sending
                    // while udpSender is still null.
                    fileEnabled = false;
                    Log.logException(t);
                }
            }

            if (udpEnabled) {
                udpPort = Config.getInt("udp.port");
                udpHost = Config.getString("udp.host", "127.0.0.1");

                try {
                    udpSender = new UdpSender(udpHost);
                } catch (Throwable t) {
                    udpEnabled = false;
                    Log.logException(t);
                }
            }
        } catch (Throwable t) {
            // A failure while reading config leaves whatever flags were already set in place.
            Log.logException(t);
        }
    }

    /**
     * Exceptions during closing are swallowed, so shutdown never throws.
     */
    public static void shutdown() {

        try {
            if (!enabled) {
                return;
            }

            buffer.clear();

            // fileEnabled is true only if openLogFile succeeded, so logStream is non-null here.
            if (fileEnabled) {
                logStream.flush();
                logStream.close();
            }

            if (udpEnabled) {
                udpSender.close();
            }
        } catch (Throwable t) {

        }
    }

    private static void openLogFile(XletContext ctx) throws IOException {

        String discDataPath = BlurayHelper.getDiscDataPath(ctx);
        // The mkdirs result is ignored; mkdirs also returns false when the directory already
        // exists.
        ensureDirectory(discDataPath);

        logPath = discDataPath
            + File.separator
            + "log.txt";

        File logFile = new File(logPath);

        if (!logFile.exists()) {
            logFile.createNewFile();
        }
        // The file is opened in append mode, so lines from earlier runs stay in log.txt.
        logStream = new FileOutputStream(logPath, true);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isGraphicsEnabled() {
        return graphicsEnabled;
    }

    /**
     * Each added line marks every scene dirty so the overlay is redrawn.
     */
    static void appendLine(String line) {

        if (maxLines <= 0) {
            return;
        }

        // Removing a single entry is enough, because drawOverlay clears the whole buffer whenever
        // maxLines drops below its size.
        if (buffer.size() >= maxLines) {
            buffer.remove(0);
        }

        buffer.add(line);
        SceneManager.markAllDirty();
    }

    /**
     * Output requires both enabled and mask bit 0x10.
     */
    public static void logException(Throwable exc) {
        if (!enabled) {
            return;
        }

        if ((mask & 0x10) == 0) {
            return;
        }

        write("#################### EXCEPTION ####################");
        // The stack trace goes through an autoflushing PrintWriter into LogWriter; the two banner
        // lines come from write directly.
        LogWriter logWriter = new LogWriter();
        exc.printStackTrace(new PrintWriter(logWriter, true));

        try {
            logWriter.close();
        }
        catch (Throwable t) {
        }

        write("###################################################");
    }

    public static void info(String message) {

        if ((mask & 1) == 0) {
            return;
        }

        write("INFO: " + message);
    }

    public static void warn(String message) {
        if ((mask & 2) == 0) {
            return;
        }
        write("WARN: " + message);
    }

    public static void error(String message) {

        if ((mask & 4) == 0) {
            return;
        }
        write("ERROR: " + message);
    }


    /**
     * Output requires both debug.engine and mask bit 8.
     */
    public static void engine(String message) {

        if (!engineEnabled) {
            return;
        }

        if ((mask & 8) == 0) {
            return;
        }

        write("ENGINE: " + message);
    }

    /**
     * Shares mask bit 1 with info and differs from it only in the prefix.
     */
    public static void log(String message) {

        if ((mask & 1) == 0) {
            return;
        }

        write("LOG: " + message);
    }

    /**
     * Outputs are fed in the order file, UDP, stdout, overlay buffer; null or empty messages are
     * dropped.
     */
    public static void write(String message) {

        if (!enabled) {
            return;
        }

        if (message == null || message.length() == 0) {
            return;
        }

        if (fileEnabled) {
            // The CRLF goes before each message, so every entry starts on a new line and a fresh
            // file begins with an empty line; getBytes uses the platform default charset.
            writeBytes(new StringBuffer().append("\r\n").append(message).toString().getBytes());
        }

        if (udpEnabled) {
            sendUdp(message);
        }

        if (systemOutEnabled) {
            System.out.println(message);
        }

        appendLine(message);
    }

    private static void sendUdp(String message) {
        try {
            if (udpSender != null) {
                udpSender.send(message, udpPort);
            }
        }
        catch (IOException ex) {
            // Only IOException is caught here. The failure is reported through System.out rather
            // than write, so a failing send does not call sendUdp again.
            System.out.println(ex.getMessage());
        }
    }

    private static boolean ensureDirectory(String path) {
        try {
            File dir = new File(path);
            return dir.mkdirs();
        } catch (Throwable t) {
            return false;
        }
    }

    private static void writeBytes(byte[] bytes) {

        try {
            if (logStream != null) {
                logStream.write(bytes);
            }
        }
        catch (Throwable t) {
            // The failure is reported on System.out rather than through write, so a broken stream
            // does not trigger another file write.
            System.out.println(new StringBuffer().append("buda failed: ").append(t.getMessage()).toString());
        }
    }

    public static void toggleDisplay() {
        if (!enabled) {
            return;
        }

        displayEnabled = !displayEnabled;
        // The whole 1920x1080 area is marked dirty, so turning the overlay off also erases the
        // lines it drew.
        SceneManager.addDirty(new Rectangle(0, 0, 1920, 1080));
    }

    public static void clearDisplay() {

        if (!enabled) {
            return;
        }
        // Only the top 256-pixel band is marked dirty; the buffered lines are left untouched.
        SceneManager.addDirty(new Rectangle(0, 0, 1920, 256));
    }

    public static void drawOverlay(Graphics g) {

        if (!enabled) {
            return;
        }

        FontMetrics metrics = g.getFontMetrics();
        int lineHeight = metrics.getHeight();
        // ascent plus descent serves as the baseline for the status text, which keeps it inside
        // the red bar of height lineHeight + 4.
        int useableHeight = metrics.getAscent() + metrics.getDescent();

        g.setColor(Color.green);

        if (displayEnabled) {
            if (lineHeight > 0) {
                // For example, a 20-pixel line height gives 1000 / 20 = 50 lines. A buffer larger
                // than the new cap is cleared entirely rather than trimmed.
                int allowedMax = 1000 / lineHeight;
                if (allowedMax != maxLines) {
                    if (buffer.size() > allowedMax) {
                        buffer.clear();
                    }
                    maxLines = allowedMax;
                }
            }
            for (int i = 0; i < buffer.size(); i++) {
                // The first line's baseline is 80 + lineHeight, which puts it below the status
                // bar.
                g.drawString((String)buffer.get(i), 25, 80 + ((i + 1) * lineHeight));
            }
        }

        // The status bar is drawn whether or not displayEnabled is set.
        g.setColor(Color.red);
        g.fillRect(0, 0, 1920, lineHeight + 4);
        g.setColor(Color.green);
        g.drawString("Free Memory: " + (int)Resources.freeMemoryMb() + "(%" + Integer.toString((int)Resources.freeMemoryPercent()) + " free)", 25, useableHeight);
        g.drawString("Pixels Usage: " + Resources.estimatedMemoryUsage() + "(%" + Integer.toString((int)Resources.memoryUsagePercent()) + " used)", 500, useableHeight);
        g.drawString("Focus: " + AppContext.getFocusInfo(), 1000, useableHeight);
        MediaItem playItem = MediaPlayerManager.getInstance().getCurrentPlayItem();
        if (playItem != null) {
            g.drawString("Video: " + playItem, 1450, useableHeight);
        }
    }
}
