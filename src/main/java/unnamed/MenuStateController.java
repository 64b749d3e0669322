package unnamed;

import java.util.HashMap;

/**
 * Remembers the streams a menu button asks for and applies them to the
 * player when that playback starts; keeps the menu state of each item.
 */
public class MenuStateController {

    /**
     * This is either the requested MediaItem or a String of comma-separated item names.
     */
    private static Object playback = null;
    private static int audioStream = 1;
    private static int subtitleStream = 1;
    private static boolean subtitleFlag = false;
    private static int angle = 0;
    private static final HashMap states = new HashMap();

    /**
     * The request is only stored here. It is applied when a matching item starts.
     */
    public static void setPlayback(Object what, int audio, int subtitle, boolean subFlag, int angleNumber) {
        playback = what;
        audioStream = audio;
        subtitleStream = subtitle;
        subtitleFlag = subFlag;
        angle = angleNumber;
    }

    /** A requested playback is prefetched: the item's old menu state no longer holds. */
    public static void onPrefetched(MediaItem item) {
        clearState(item);
    }

    /** A requested playback started: apply the streams its button asked for. */
    public static void onStarted(MediaItem item) {
        if (!isRequested(item)) {
            return;
        }
        // The request is not cleared after use, so a later start of the same item applies it
        // again.
        Log.log("applying playback of " + playback + " to " + item + ": audio " + audioStream
                + ", subtitle " + subtitleStream + (subtitleFlag ? " on" : " off") + ", angle " + angle);
        MediaPlayerManager player = MediaPlayerManager.getInstance();
        player.selectAudioStream(audioStream);
        player.selectSubtitleStream(subtitleStream);
        player.setSubtitling(subtitleFlag);
        // An angle of 0 leaves the player's angle as it is.
        if (angle > 0) {
            player.selectAngle(angle);
        }
    }

    /** The item was asked for, itself or as one of the requested playlist's (its name lists them). */
    private static boolean isRequested(MediaItem item) {
        if (playback == null || item == null) {
            return false;
        }
        // The commas make names match whole. ",a,b12," contains ",b12," but not ",b1,". The &&
        // binds before ||.
        return playback == item || playback instanceof String
                && ("," + playback + ",").indexOf("," + item.name + ",") >= 0;
    }

    public static void setState(MediaItem item, int state) {
        if (item != null) {
            // Null items are ignored.
            states.put(item, new Integer(state));
        }
    }

    public static void clearState(MediaItem item) {
        states.remove(item);
    }

    public static int getState(MediaItem item) {
        Integer state = (Integer) states.get(item);
        // An item with no stored state reads as 0, which applyState treats as no selection.
        return state != null ? state.intValue() : 0;
    }

    /** The menu state of an item selects its audio stream. */
    public static void applyState(MediaItem item) {
        int state = getState(item);
        if (state > 0) {
            // A positive state is used directly as the audio stream number.
            MediaPlayerManager.getInstance().selectAudioStream(state);
        }
    }

    public static void applyState(MediaItem item, int state) {
        setState(item, state);
        applyState(item);
    }

    /** A special menu state selects a subtitle stream and shows it. */
    public static void applySpecialState(MediaItem item, int state) {
        setState(item, state);
        // The state is used as the subtitle stream number, and subtitles are switched on.
        MediaPlayerManager.getInstance().selectSubtitleStream(state);
        MediaPlayerManager.getInstance().setSubtitling(true);
    }
}
