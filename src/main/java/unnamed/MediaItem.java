/*
 * Holds one playlist's name, number and size, and splits the comma-separated audio and subtitle
 * language lists it is built with once into labels that the 1-based stream getters look up.
 */
package unnamed;

import java.util.List;
import java.util.StringTokenizer;
import java.util.ArrayList;

/**
 * One playlist of the disc, as the playlist metadata describes it.
 */
public class MediaItem {

    public final String name;
    /** the 5-digit playlist number, as in bd://PLAYLIST:nnnnn */
    public final String playlistName;
    public final int playListId;
    public final int width;
    public final int height;
    private final ArrayList audioLabels;
    private final ArrayList subtitleLabels;

    public MediaItem(String name, String id, String presentation, String aspect, String angles,
            String audio, String subtitles, String chapters, String forcedSub, String commAudio,
            String commSub, String menu, String listener, int frameRate, int durationMs, int width,
            int height, int gallery, boolean popup, boolean timeline, int original, boolean vam,
            List attributes) {
        this.name = name;
        this.playlistName = id;
        // A missing or non-numeric id gives playListId -1, while playlistName keeps the text as
        // given.
        this.playListId = NumberUtil.parseInt(id, -1);
        this.width = width;
        this.height = height;
        this.audioLabels = split(audio);
        this.subtitleLabels = split(subtitles);
    }

    private static ArrayList split(String list) {
        ArrayList labels = new ArrayList();
        // A null list gives no labels, so every stream number then reads "unknown".
        if (list != null) {
            // StringTokenizer skips empty fields: "eng,,fra" gives two labels, so "fra" becomes
            // stream 2.
            StringTokenizer tokens = new StringTokenizer(list, ",");
            while (tokens.hasMoreTokens()) {
                labels.add(tokens.nextToken().trim());
            }
        }
        return labels;
    }

    private static String label(ArrayList labels, int streamNumber) {
        // Example: with audio "eng, fra", stream 2 gives "fra" and streams 0 or 3 give "unknown".
        if (streamNumber < 1 || streamNumber > labels.size()) {
            return "unknown";
        }
        return (String) labels.get(streamNumber - 1);
    }

    /** The language of audio stream number n (1-based). */
    public String getAudioLabel(int n) {
        return label(audioLabels, n);
    }

    /** The language of subtitle stream number n (1-based). */
    public String getSubtitleLabel(int n) {
        return label(subtitleLabels, n);
    }

    public String toString() {
        return name + " (" + playlistName + ")";
    }
}
