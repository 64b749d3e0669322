package unnamed;

import javax.media.Controller;

public class PlayerState {

    public final int mediaIndex;
    public final int position;
    public final int state;
    public final int ready;
    public final int duration;

    public final boolean looping;
    public final boolean muted;
    public final int width;
    public final int height;
    public final int bufferLevel;
    public final boolean fullScreen;
    public final boolean paused;
    public final int volume;

    public PlayerState(
        int mediaIndex,
        int state,
        int position,
        int ready,
        int duration,
        boolean muted,
        boolean looping,
        int width,
        int height,
        int rate,
        boolean fullScreen,
        boolean paused,
        int volume
    ) {

        this.mediaIndex = mediaIndex;
        this.state = state;
        this.position = position;
        this.ready = ready;
        this.duration = duration;
        this.muted = muted;
        this.looping = looping;
        this.width = width;
        this.height = height;
        this.bufferLevel = rate;
        this.fullScreen = fullScreen;
        this.paused = paused;
        this.volume = volume;
    }

    public String toString() {
        return "PlayerState: " + mediaIndex + "," + position + "," + state;
    }

    public boolean isStarted() {
        return state >= Controller.Started;
    }

    public String getMediaName() {

        PlayListRegistry registry = PlayListRegistry.getInstance();
        MediaItem item = registry.findPlayList(mediaIndex);

        if (item != null) {
            return item.name;
        }
        return null;
    }

    public static PlayerState capture() {
        MediaPlayerManager manager = MediaPlayerManager.getInstance();
        Controller system = manager.getPlayer();

        if (system == null) {
            return null;
        }

        int mediaIndex = manager.getCurrentPlayListId();
        if (mediaIndex < 0) {
            return null;
        }

        int currentState = system.getState();
        if (currentState < Controller.Started) {
            return null;
        }

        int position = manager.getMediaTimeMillis();
        int duration = manager.getPiPStreamNumber();
        boolean fullScreen = manager.isSubtitlingOn();
        boolean looping = manager.isPiPDisplayed();
        int rate = manager.getAudioStreamNumber();
        int volume = manager.getSecondaryAudioStreamNumber();

        int audioStreamNumber = manager.getSubtitleStreamNumber();
        boolean subtitlingOn = manager.isSubtitlingOn();
        boolean pipSubtitleMode = manager.isPipSubtitleMode();
        int isoSeconds = manager.getCurrentAngle();

        int state = system.getState();
        int ready = system.getState() <= Controller.Started ? 1 : 0;

        return new PlayerState(mediaIndex, state, position, ready, duration, fullScreen, looping, rate, volume, audioStreamNumber, subtitlingOn, pipSubtitleMode, isoSeconds);
    }
}
