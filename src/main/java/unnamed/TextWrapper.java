package unnamed;

import java.util.ArrayList;

public class TextWrapper {

    public static String[] wrapText(String text, Font renderer, int width, boolean hyphenate) {

        Tokenizer tokenizer = new Tokenizer(text);
        ArrayList lines = new ArrayList();
        String currentLine = "";

        if (hyphenate) {
            while (!tokenizer.isDone()) {
                String item = tokenizer.nextToken();
                String tempLine = currentLine + item;
                int tempWidth = renderer.measureWidth(tempLine);
                if (tempWidth > width) {
                    if (currentLine.length() > 0) {
                        lines.add(currentLine);
                    }
                    currentLine = "";
                    if (item != " ") {
                        currentLine = item;
                    }
                } else {
                    if (item.equals("\n")) {
                        lines.add(currentLine);
                        currentLine = "";
                    } else if (item.equals(" ")) {
                        if (!currentLine.equals("")) {
                            currentLine += item;
                        }
                    } else {
                        currentLine += item;
                    }
                }
            }
        } else {
            while (!tokenizer.isDone()) {
                String item = tokenizer.nextToken();

                if (item.equals("\n")) {
                    lines.add(currentLine);
                    currentLine = "";
                } else {
                    currentLine += item;
                }
            }
        }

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
