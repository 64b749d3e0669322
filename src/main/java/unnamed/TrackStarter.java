package unnamed;

class TrackStarter implements Runnable {

    private final MediaItem track;
    private final PlayerEventAdapter request;

    TrackStarter(PlayerEventAdapter request, MediaItem track) {
        this.request = request;
        this.track = track;
    }

    public void run() {
        MediaPlayerManager.getInstance().play(track, request);
    }
}
