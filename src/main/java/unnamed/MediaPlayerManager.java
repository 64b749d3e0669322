/*
 * Singleton wrapper around one Blu-ray JMF Player. It starts playlists, exposes stream, angle, PiP
 * and subtitle controls, and forwards each event it receives to an EventDispatcher. The first play
 * creates the player through the security module and registers this instance for controller,
 * playback, subtitle and media-select events; later plays only switch the playlist before
 * prefetching. Many methods read the player, current item and cached state through volatile fields
 * without locking, while play, stopPlayer and release are synchronized. Most queries log any
 * failure and return a sentinel such as -1, false or 255.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.EventObject;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Player;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.davic.media.MediaLocator;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

import com.draratro.sandbox.event.TitleChangeNotifier;

public class MediaPlayerManager implements ControllerListener, MediaSelectListener, PlaybackListener, SubtitleListener {

    /**
     * Created eagerly; addListeners and removeListeners register this object, so each player
     * reports to the same manager.
     */
    static MediaPlayerManager instance = new MediaPlayerManager();
    private final EventDispatcher eventDispatcher = new EventDispatcher();
    /**
     * Several methods copy this into a local before checking it, so a concurrent release setting
     * it to null cannot slip in between their check and use.
     */
    private volatile Player player = null;
    /**
     * Last successfully captured state, kept so getPlaybackState can still return it after the
     * player stops or is released.
     */
    private volatile PlayerState playbackState = null;
    /**
     * Item from the last accepted play call; it is passed along with each controller event so
     * listeners can tell which item the event belongs to.
     */
    private volatile MediaItem currentPlayItem = null;
    /**
     * Control classes are loaded lazily on first use by the get*Control methods. Only their names
     * are used, as keys for Player.getControl.
     */
    static Class primaryAudioControlClass;
    static Class angleControlClass;
    static Class secondaryAudioControlClass;
    static Class subtitlingControlClass;
    static Class playbackControlClass;
    static Class mediaSelectControlClass;
    static Class playListChangeControlClass;
    static Class pipControlClass;

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    private MediaPlayerManager() {
    }

    /**
     * Captures a fresh state only while the player is Started. Otherwise, or when capture returns
     * null or throws, it returns the previous cached state, which stays null until the first
     * successful capture.
     */
    public PlayerState getPlaybackState() {
        PlayerState newPb;
        try {
            if (isPlayerReady() && (newPb = PlayerState.capture()) != null) {
                this.playbackState = newPb;
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
        return this.playbackState;
    }

    public void selectAudioStream(int stream_number) {
        try {
            // Only 1 to 32 is accepted; for example, 0 or 33 is logged and nothing changes.
            if (stream_number < 1 || stream_number > 32) {
                Log.error("invalid stream number, must be between 1-32");
                return;
            }
            if (player == null) {
                return;
            }
            // Only StreamNotAvailableException is caught in this method; any other exception from
            // the control reaches the caller.
            AudioControl ac = getPrimaryAudioControl(player);
            ac.selectStreamNumber(stream_number);
        } catch (StreamNotAvailableException e) {
            Log.logException(e);
        }
    }

    public void selectSubtitleStream(int stream_number) {
        try {
            // Accepts 1 to 255. With no player, the lookup throws, and the catch logs the failure.
            if (stream_number < 1 || stream_number > 255) {
                Log.error("invalid subtitle stream number, must be between 1-255");
                return;
            }
            SubtitlingControl sc = getSubtitlingControl(player);
            sc.selectStreamNumber(stream_number);

        } catch (Throwable e) {
            Log.logException(e);
        }
    }

    public void setSubtitling(boolean on) {
        try {
            getSubtitlingControl(player).setSubtitling(on);
        } catch (Throwable e) {
            Log.logException(e);
        }
    }

    /**
     * Resolves the class once and caches it in the static field. A null player throws
     * NullPointerException, and a missing class throws NoClassDefFoundError; callers that catch
     * Throwable log either one. The other get*Control methods follow the same pattern.
     */
    public static PrimaryAudioControl getPrimaryAudioControl(Player player) {
        Class cls = primaryAudioControlClass == null ? (primaryAudioControlClass = loadClass("org.bluray.media.PrimaryAudioControl")) : primaryAudioControlClass;
        return (PrimaryAudioControl) player.getControl(cls.getName());
    }

    public static AngleControl getAngleControl(Player player) {
        Class cls = angleControlClass == null ? (angleControlClass = loadClass("org.bluray.media.AngleControl")) : angleControlClass;
        return (AngleControl) player.getControl(cls.getName());
    }

    public static SecondaryAudioControl getSecondaryAudioControl(Player player) {
        Class cls = secondaryAudioControlClass == null ? (secondaryAudioControlClass = loadClass("org.bluray.media.SecondaryAudioControl")) : secondaryAudioControlClass;
        return (SecondaryAudioControl) player.getControl(cls.getName());
    }

    public static SubtitlingControl getSubtitlingControl(Player player) {
        Class cls = subtitlingControlClass == null ? (subtitlingControlClass = loadClass("org.bluray.media.SubtitlingControl")) : subtitlingControlClass;
        return (SubtitlingControl) player.getControl(cls.getName());
    }

    public static PlaybackControl getPlaybackControl(Player player) {
        Class cls = playbackControlClass == null ? (playbackControlClass = loadClass("org.bluray.media.PlaybackControl")) : playbackControlClass;
        return (PlaybackControl) player.getControl(cls.getName());
    }

    /**
     * Unlike the other controls, this one comes from javax.tv. addListeners allows it to be null.
     */
    public static MediaSelectControl getMediaSelectControl(Player player) {
        Class cls = mediaSelectControlClass == null ? (mediaSelectControlClass = loadClass("javax.tv.media.MediaSelectControl")) : mediaSelectControlClass;
        return (MediaSelectControl) player.getControl(cls.getName());
    }

    public static PlayListChangeControl getPlayListChangeControl(Player player) {
        Class cls = playListChangeControlClass == null ? (playListChangeControlClass = loadClass("org.bluray.media.PlayListChangeControl")) : playListChangeControlClass;
        return (PlayListChangeControl) player.getControl(cls.getName());
    }

    public static PiPControl getPiPControl(Player player) {
        Class cls = pipControlClass == null ? (pipControlClass = loadClass("org.bluray.media.PiPControl")) : pipControlClass;
        return (PiPControl) player.getControl(cls.getName());
    }

    public int getCurrentAngle() {
        // Stays -1 when there is no player or control, because the failure is caught before angle
        // is reassigned.
        int angle = -1;
        try {
            AngleControl ac = getAngleControl(player);
            angle = ac.getCurrentAngle();
        } catch (Throwable e) {
            Log.logException(e);
        }
        return angle;
    }

    public boolean selectAngle(int angle) {
        try {
            // Angles 1 to 9 are accepted. The method returns true once the request reaches the
            // control, and false on a range error or any exception.
            if (angle < 1 || angle > 9) {
                Log.error("invalid angle number, must be between 1-9");
                return false;
            }

            AngleControl ac = getAngleControl(player);
            ac.selectAngle(angle);
            return true;
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    /**
     * -1 covers three cases: no player, no PiP control, or an error.
     */
    public int getPiPStreamNumber() {
        try {
            Player tmpPlayer = player;
            if (tmpPlayer == null) {
                return -1;
            }
            PiPControl pc = getPiPControl(tmpPlayer);
            if (pc == null) {
                return -1;
            }
            return pc.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    /**
     * A false result can mean PiP is hidden, or that the control is unavailable or failed.
     */
    public boolean isPiPDisplayed() {
        try {
            PiPControl pc = getPiPControl(player);
            if (pc == null) {
                return false;
            }
            return pc.getDisplay();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean isPiPFullScreen() {
        try {
            PiPControl pc = getPiPControl(player);
            if (pc == null) {
                return false;
            }
            return pc.getFullScreen();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean isPipSubtitleMode() {
        try {
            SubtitlingControl sc = getSubtitlingControl(player);
            return sc.isPipSubtitleMode();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public int getAudioStreamNumber() {
        try {
            AudioControl ac = getPrimaryAudioControl(player);
            return ac.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    /**
     * Returns 255, not -1, both when there is no secondary audio control and on error.
     */
    public int getSecondaryAudioStreamNumber() {
        try {
            AudioControl ac = getSecondaryAudioControl(player);
            if (ac == null) {
                return 255;
            }
            return ac.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return 255;
        }
    }

    public int getSubtitleStreamNumber() {
        try {
            SubtitlingControl sc = getSubtitlingControl(player);
            return sc.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    public boolean isSubtitlingOn() {
        try {
            return getSubtitlingControl(player).isSubtitlingOn();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    /**
     * The mark index is passed through unchecked; failures are only logged.
     */
    public void skipToMark(int mark) {
        try {
            PlaybackControl pc = getPlaybackControl(player);
            pc.skipToMark(mark);
        } catch (Throwable e) {
            Log.logException(e);
        }
    }

    public boolean skipToNextMark(int type) {
        try {
            PlaybackControl pc = getPlaybackControl(player);
            return pc.skipToNextMark(type);
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean skipToNextMarkByOne() {
        try {
            // Uses mark type 1; skipToNextMark already logs its own failures and returns false.
            return skipToNextMark(1);
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    /**
     * JMF states are ordered ints with Started as the highest, so this is true only for a Started
     * player.
     */
    public boolean isPlayerReady() {
        Controller tmpPlayer = player;
        if (tmpPlayer != null && tmpPlayer.getState() >= Controller.Started) {
            return true;
        }
        return false;
    }

    /**
     * Maps the full source frame (0,0,srcWidth,srcHeight) onto the requested rectangle, lets
     * checkSize adjust it to what the platform supports, then applies it. For example, a 1920x1080
     * source with the rectangle (960,0,960,540) fills the top-right quarter. It returns false with
     * no player, no size control, a non-positive source size, a rejected setSize or a null
     * rectangle.
     */
    public boolean resizeVideo(Rectangle rectangle) {
        boolean result;
        try {
            int x = rectangle.x;
            int y = rectangle.y;
            int width = rectangle.width;
            int height = rectangle.height;
            AWTVideoSizeControl control = (AWTVideoSizeControl) player.getControl("javax.tv.media.AWTVideoSizeControl");
            if (control == null) {
                Log.warn("null AWTVideoSizeControl: Aborting...");
                return false;
            }

            int srcWidth = control.getSourceVideoSize().width;
            int srcHeight = control.getSourceVideoSize().height;
            if (srcWidth <= 0 || srcHeight <= 0) {
                Log.warn("resizeVideo: invalid src size");
                return false;
            }
            result = control.setSize(control.checkSize(new AWTVideoSize(new Rectangle(0, 0, srcWidth, srcHeight), new Rectangle(x, y, width, height))));
            if (!result) {
                Log.error("resizeVideo: failed.");
                return false;
            }
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
        return result;
    }

    /**
     * Calls stop only on a Started player and logs errors rather than throwing, so play can go on
     * after it.
     */
    public synchronized void stopPlayer() {
        try {
            Player tmpPlayer = player;
            if (tmpPlayer == null) {
                return;
            }
            int playerState = tmpPlayer.getState();
            if (playerState >= Controller.Started) {
                tmpPlayer.stop();
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public synchronized void release() {
        // Captures one last playback state before stopping, so getPlaybackState keeps returning it
        // afterwards.
        getPlaybackState();
        Player tmpPlayer = player;
        try {
            if (tmpPlayer != null) {
                tmpPlayer.stop();
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
        try {
            // The fields are cleared before the player is detached, so later calls see no player
            // even if listener removal or the security module's release throws. The next play then
            // builds a new player.
            eventDispatcher.clearListeners();
            currentPlayItem = null;
            player = null;
            if (tmpPlayer != null) {
                removeListeners(tmpPlayer);
                SecurityModuleLoader.getModule().releasePlayer(tmpPlayer);
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setRate(float rate) {
        try {
            Clock tmpPlayer = player;
            if (tmpPlayer != null) {
                tmpPlayer.setRate(rate);
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Returns -1 when there is no player, control or current playlist.
     */
    public int getCurrentPlayListId() {
        try {
            PlayListChangeControl plc = getPlayListChangeControl(player);
            return plc.getCurrentPlayList().getPlayListId();
        } catch (Throwable t) {
            Log.logException(t);
            return -1;
        }
    }

    public MediaItem getCurrentPlayItem() {
        return currentPlayItem;
    }

    /**
     * play clears the dispatcher and then adds only its startup listener, so index 0 holds the
     * listener from the last play.
     */
    public PlayerListener getCurrentListener() {
        return eventDispatcher.getListener(0);
    }

    /**
     * Refuses a null item, and refuses to play while TitleChangeNotifier reports stopped. After
     * that, the current player is stopped, the startup listener becomes the only listener and the
     * item becomes current. play requests prefetch but never calls start itself.
     */
    public synchronized void play(MediaItem mediaItem, PlayerListener startupListener, BDLocator locator) {
        if (mediaItem == null) {
            Log.error("trying to play null playitem.");
            return;
        }
        if (TitleChangeNotifier.isStopped()) {
            Log.error("cant play " + mediaItem + " while title jumping.");
            return;
        }
        // Identity comparison, so replaying the same item object skips the notification. It runs
        // before the listeners are cleared, so only the outgoing listeners receive it.
        if (mediaItem != currentPlayItem) {
            try {
                eventDispatcher.notifyPlayItem(mediaItem);
            } catch (Throwable t) {
                Log.logException(t);
            }
        }
        stopPlayer();
        eventDispatcher.clearListeners();
        eventDispatcher.addListener(startupListener);
        currentPlayItem = mediaItem;
        try {
            if (player == null) {
                player = SecurityModuleLoader.getModule().createPlayer(new MediaLocator(locator));
                addListeners(player);
            } else {
                getPlayListChangeControl(player).selectPlayList(locator);
            }
            player.prefetch();
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public synchronized void play(MediaItem mediaItem, PlayerListener startupListener) {
        BDLocator locator;
        try {
            locator = new BDLocator("bd://PLAYLIST:" + mediaItem.playlistName);
            play(mediaItem, startupListener, locator);
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public void pause() {
        // Pausing sets the rate to 0. Normal speed is rate 1.0, the value
        // AbstractRateChangeListener waits for.
        setRate(0.0f);
    }

    public void start() {
        try {
            Player tmpPlayer = player;
            if (tmpPlayer != null) {
                tmpPlayer.start();
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public void seekSeconds(int seconds) {
        // Time.ONE_SECOND is a long count of nanoseconds, so the product is computed as a long;
        // for example, 90 seconds becomes 90,000,000,000 ns without int overflow.
        setMediaTime(seconds * Time.ONE_SECOND);
    }

    /**
     * Expects nanoseconds, as new Time(long) does; the call is ignored when there is no player.
     */
    public void setMediaTime(long mediaTime) {
        Clock tmpPlayer = player;
        if (tmpPlayer == null) {
            return;
        }
        tmpPlayer.setMediaTime(new Time(mediaTime));
    }

    public int getMediaTimeMillis() {
        int result;
        Clock tmpPlayer = player;
        if (tmpPlayer != null) {
            // Divides nanoseconds down to milliseconds. The int cast wraps once media time passes
            // Integer.MAX_VALUE ms, about 24.8 days. The method returns 0 when there is no player.
            result = (int) (tmpPlayer.getMediaNanoseconds() / 1000000);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Undoes addListeners in the same order; the first failure skips the remaining removals and is
     * logged.
     */
    private static void removeListeners(Player p) {
        try {
            p.removeControllerListener(instance);
            getPlaybackControl(p).removePlaybackControlListener(instance);
            SubtitlingEventControl eventControl = (SubtitlingEventControl) getSubtitlingControl(p);
            eventControl.removeSubtitleListener(instance);
            MediaSelectControl selectControl = getMediaSelectControl(p);
            selectControl.removeMediaSelectListener(instance);
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Registers the singleton with up to four event sources and skips media select when that
     * control is absent. A failure stops the remaining registrations and is only logged.
     */
    private static void addListeners(Player p) {
        try {
            p.addControllerListener(instance);
            getPlaybackControl(p).addPlaybackControlListener(instance);
            SubtitlingEventControl eventControl = (SubtitlingEventControl) getSubtitlingControl(p);
            eventControl.addSubtitleListener(instance);
            MediaSelectControl selectControl = getMediaSelectControl(p);
            if (selectControl != null) {
                selectControl.addMediaSelectListener(instance);
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Each callback forwards to the dispatcher; only controller events also carry the current
     * item.
     */
    public void controllerUpdate(ControllerEvent controllerEvent) {
        eventDispatcher.dispatchController(controllerEvent, currentPlayItem);
    }

    public void markReached(PlaybackMarkEvent playbackEvent) {
        eventDispatcher.dispatchMark(playbackEvent);
    }

    public void playItemReached(PlaybackPlayItemEvent playbackEvent) {
        eventDispatcher.dispatchPlayItem(playbackEvent);
    }

    public void subtitleStatusChanged(EventObject eventObject) {
        eventDispatcher.dispatchEvent(eventObject);
    }

    public void selectionComplete(MediaSelectEvent mediaSelectEvent) {
        eventDispatcher.dispatchMediaSelect(mediaSelectEvent);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so only callers that catch
     * Throwable absorb it.
     */
    static Class loadClass(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
