package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a text file character by character for the XML parser.
 */
public class FileScanner {

    private char[] text = new char[0];
    private int pos = 0;
    private int last = -1;

    public void open(File f) throws Exception {
        // The whole file is decoded as UTF-8 into memory. The reader is closed even if reading
        // fails.
        Reader in = new InputStreamReader(new FileInputStream(f), "UTF-8");
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } finally {
            in.close();
        }
        text = sb.toString().toCharArray();
        // last is not reset, so a fresh scanner keeps the last character of the previous file.
        pos = 0;
    }

    public boolean isAtEnd() {
        return pos >= text.length;
    }

    /** The next character, or -1 at the end. */
    public int read() {
        if (pos >= text.length) {
            return -1;
        }
        // The character is kept in last so that readQuoted knows which quote closes the value.
        last = text[pos++];
        return last;
    }

    public int readNext() {
        return read();
    }

    /** Skips past the next occurrence of the given character (the end of a tag). */
    public void skipPast(char c) {
        int ch;
        do {
            ch = read();
        } while (ch != -1 && ch != c);
    }

    /** Skips past the next occurrence of s; stays where it is if there is none (no prolog). */
    public void skipUntil(String s) {
        // This searches only the unread rest. For example, with "<?xml?><a>" and s "?>", pos ends
        // on '<'.
        int found = new String(text, pos, text.length - pos).indexOf(s);
        if (found >= 0) {
            pos = pos + found + s.length();
        }
    }

    /** Reads up to the given character, which is consumed and not returned. */
    public String readUntil(char c) {
        StringBuffer sb = new StringBuffer();
        int ch;
        // At end of input, the text read so far is returned without a terminator.
        while ((ch = read()) != -1 && ch != c) {
            sb.append((char) ch);
        }
        return sb.toString();
    }

    /** Reads a quoted value; the opening quote was the last character read. */
    public String readQuoted() {
        // The value ends at the same quote that opened it, so both ' and " work.
        return readUntil((char) last);
    }

    /** The character an entity (without & and ;) stands for, or (char) -1. */
    public char resolveEntity(String entity) {
        if (entity.equals("amp")) return '&';
        if (entity.equals("lt")) return '<';
        if (entity.equals("gt")) return '>';
        if (entity.equals("quot")) return '"';
        if (entity.equals("apos")) return '\'';
        try {
            // "#x41" and "#65" both give 'A'. Values above 0xFFFF are cut down by the char cast.
            if (entity.startsWith("#x")) return (char) Integer.parseInt(entity.substring(2), 16);
            if (entity.startsWith("#")) return (char) Integer.parseInt(entity.substring(1));
        } catch (NumberFormatException e) {
        }
        return (char) -1;
    }
}
