/*
 * Collects written characters into a line buffer and hands each complete line, without its
 * terminator, to Log.write; close sends any unfinished line.
 */
package unnamed;

import java.io.Writer;

/**
 * A writer whose lines go to the log.
 */
public class LogWriter extends Writer {

    private final StringBuffer line = new StringBuffer();

    public void write(char[] cbuf, int off, int len) {
        for (int i = off; i < off + len; i++) {
            char c = cbuf[i];
            if (c == '\n') {
                writeLine();
            } else if (c != '\r') {
                line.append(c);
            }
        }
    }

    private void writeLine() {
        Log.write(line.toString());
        line.setLength(0);
    }

    /**
     * Nothing is sent here: a partial line waits for its newline.
     */
    public void flush() {
    }

    public void close() {
        if (line.length() > 0) {
            writeLine();
        }
    }
}
