/*
 * Small helpers that clamp numbers into a range and parse numbers and colours from strings, giving
 * the caller's default instead of throwing when a number's text is null or malformed or a colour's
 * text is malformed.
 */
package unnamed;

import java.awt.Color;

public class NumberUtil {

    public static long clamp(long v, long min, long max) {
        return v < min ? min : (v > max ? max : v);
    }

    public static float clamp(float v, float min, float max) {
        return v < min ? min : (v > max ? max : v);
    }

    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 12 " gives 12, while "1.5" or "" give
            // defaultValue.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String s, float defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Parses #RRGGBB or #AARRGGBB. */
    public static Color parseColor(String s, Color defaultValue) {
        String hex = s.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        try {
            // Parsing into a long lets eight digits above 7FFFFFFF fit; the int cast then keeps
            // the low 32 bits, so "#80FF0000" is red at alpha 0x80.
            long v = Long.parseLong(hex, 16);
            // Six digits leave the alpha byte zero, which Color(int) treats as opaque; any other
            // length, such as "#FFF", falls through to defaultValue.
            if (hex.length() == 6) {
                return new Color((int) v);
            }
            if (hex.length() == 8) {
                return new Color((int) v, true);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }
}
