/*
 * Walks the text left to right with one cursor; callers check isDone before each nextToken.
 */
package unnamed;

/**
 * Splits text into words, single spaces (" ") and newlines ("\n").
 */
public class Tokenizer {

    private final String text;
    private int pos = 0;

    public Tokenizer(String text) {
        this.text = text != null ? text : "";
    }

    public boolean isDone() {
        return pos >= text.length();
    }

    public String nextToken() {
        // Only valid while isDone() is false; past the end charAt throws.
        char c = text.charAt(pos);
        if (c == ' ') {
            pos++;
            return " ";
        }
        if (c == '\n') {
            pos++;
            return "\n";
        }
        int start = pos;
        // Every other character, tabs and '\r' included, stays in the word, and each space is its
        // own token: "a  b" gives "a", " ", " ", "b".
        while (pos < text.length() && text.charAt(pos) != ' ' && text.charAt(pos) != '\n') {
            pos++;
        }
        return text.substring(start, pos);
    }
}
