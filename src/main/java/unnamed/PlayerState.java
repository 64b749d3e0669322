/*
 * Captures an immutable snapshot of the media player: playlist id, time position, controller
 * state, and the PiP, audio, subtitle and angle settings. capture reads these from the
 * MediaPlayerManager singleton and returns null unless a player exists, a playlist is current and
 * the controller has reached Started. getMediaName maps the stored playlist id back to a name
 * through PlayListRegistry.
 */
package unnamed;

import javax.media.Controller;

public class PlayerState {

    public final int playListId;
    public final int position;
    public final int state;
    public final int ready;
    public final int pipStreamNumber;

    public final boolean pipDisplayed;
    public final boolean subtitling;
    public final int audioStreamNumber;
    public final int secondaryAudioStreamNumber;
    public final int subtitleStreamNumber;
    public final boolean subtitlingOn;
    public final boolean pipSubtitleMode;
    public final int angle;

    /**
     * The parameter order differs from the field order: state comes before position and subtitling
     * before pipDisplayed, so callers must follow this list.
     */
    public PlayerState(
        int playListId,
        int state,
        int position,
        int ready,
        int pipStreamNumber,
        boolean subtitling,
        boolean pipDisplayed,
        int audioStreamNumber,
        int secondaryAudioStreamNumber,
        int subtitleStreamNumber,
        boolean subtitlingOn,
        boolean pipSubtitleMode,
        int angle
    ) {

        this.playListId = playListId;
        this.state = state;
        this.position = position;
        this.ready = ready;
        this.pipStreamNumber = pipStreamNumber;
        this.subtitling = subtitling;
        this.pipDisplayed = pipDisplayed;
        this.audioStreamNumber = audioStreamNumber;
        this.secondaryAudioStreamNumber = secondaryAudioStreamNumber;
        this.subtitleStreamNumber = subtitleStreamNumber;
        this.subtitlingOn = subtitlingOn;
        this.pipSubtitleMode = pipSubtitleMode;
        this.angle = angle;
    }

    /**
     * Prints only the id, position and state, in that order.
     */
    public String toString() {
        return "PlayerState: " + playListId + "," + position + "," + state;
    }

    public boolean isStarted() {
        // True when the captured state is Started or higher.
        return state >= Controller.Started;
    }

    public String getMediaName() {

        PlayListRegistry registry = PlayListRegistry.getInstance();
        MediaItem item = registry.findPlayList(playListId);

        // Returns null when the id is not found in the registry.
        if (item != null) {
            return item.name;
        }
        return null;
    }

    /**
     * Returns null in three cases: no player, a negative playlist id, or a controller below
     * Started.
     */
    public static PlayerState capture() {
        MediaPlayerManager manager = MediaPlayerManager.getInstance();
        Controller player = manager.getPlayer();

        if (player == null) {
            return null;
        }

        int playListId = manager.getCurrentPlayListId();
        if (playListId < 0) {
            return null;
        }

        int currentState = player.getState();
        if (currentState < Controller.Started) {
            return null;
        }

        int position = manager.getMediaTimeMillis();
        int pipStreamNumber = manager.getPiPStreamNumber();
        boolean subtitling = manager.isSubtitlingOn();
        boolean pipDisplayed = manager.isPiPDisplayed();
        int audioStreamNumber = manager.getAudioStreamNumber();
        int secondaryAudioStreamNumber = manager.getSecondaryAudioStreamNumber();

        int subtitleStreamNumber = manager.getSubtitleStreamNumber();
        boolean subtitlingOn = manager.isSubtitlingOn();
        boolean pipSubtitleMode = manager.isPipSubtitleMode();
        int angle = manager.getCurrentAngle();

        // getState is read again here instead of reusing currentState, so the stored state can
        // differ from the one checked above if the player changes in between.
        int state = player.getState();
        // ready is 1 when this third read gives Started or any lower state, and 0 otherwise.
        int ready = player.getState() <= Controller.Started ? 1 : 0;

        return new PlayerState(playListId, state, position, ready, pipStreamNumber, subtitling, pipDisplayed, audioStreamNumber, secondaryAudioStreamNumber, subtitleStreamNumber, subtitlingOn, pipSubtitleMode, angle);
    }
}
