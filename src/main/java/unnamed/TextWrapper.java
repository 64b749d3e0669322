/*
 * Splits text into display lines using tokens from Tokenizer. With wordWrap set, each token is
 * appended to the current line and measured with the font; a token that pushes the width past the
 * limit starts the next line instead. Without wordWrap, lines break only at newline tokens.
 */
package unnamed;

import java.util.ArrayList;

public class TextWrapper {

    public static String[] wrapText(String text, Font font, int width, boolean wordWrap) {

        Tokenizer tokenizer = new Tokenizer(text);
        ArrayList lines = new ArrayList();
        String currentLine = "";

        if (wordWrap) {
            while (!tokenizer.isDone()) {
                String token = tokenizer.nextToken();
                String tempLine = currentLine + token;
                int tempWidth = font.measureWidth(tempLine);
                // A single token wider than width is never split; it ends up alone on its own
                // line.
                if (tempWidth > width) {
                    if (currentLine.length() > 0) {
                        lines.add(currentLine);
                    }
                    currentLine = "";
                    if (token != " ") {
                        currentLine = token;
                    }
                } else {
                    if (token.equals("\n")) {
                        // A newline token pushes the current line even when it is empty, so
                        // consecutive newlines keep blank lines.
                        lines.add(currentLine);
                        currentLine = "";
                    } else if (token.equals(" ")) {
                        // A space is not added to an empty line, so wrapped lines never start with
                        // a space.
                        if (!currentLine.equals("")) {
                            currentLine += token;
                        }
                    } else {
                        currentLine += token;
                    }
                }
            }
        } else {
            while (!tokenizer.isDone()) {
                String token = tokenizer.nextToken();

                if (token.equals("\n")) {
                    lines.add(currentLine);
                    currentLine = "";
                } else {
                    currentLine += token;
                }
            }
        }

        // A trailing empty line is dropped, and empty text yields an empty array.
        if (currentLine.length() > 0) {
            lines.add(currentLine);
        }
        if (lines.size() == 0) {
            return new String[0];
        }

        String[] ret = new String[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            ret[i] = (String)lines.get(i);
        }
        return ret;
    }
}
