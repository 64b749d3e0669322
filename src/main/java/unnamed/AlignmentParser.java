/*
 * Maps a vertical alignment keyword, ignoring case, to 0, 1 or 2, keeping the current value for
 * null or unknown input.
 */
package unnamed;

public class AlignmentParser {

	public static int parseAlignment(String v, int current) {
		if (v == null) {
			return current;
		} else if (v.equalsIgnoreCase("top")) {
			return 0;
		} else if (v.equalsIgnoreCase("center")) {
			return 1;
		} else if (v.equalsIgnoreCase("bottom")) {
			return 2;
		}
		return current;
	}

}
