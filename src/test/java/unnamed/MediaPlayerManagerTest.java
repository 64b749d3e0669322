/*
 * Plays a disc item through MediaPlayerManager and checks three things. Stream, subtitle and angle
 * selections must reach the captured player state, out-of-range numbers must be refused with a
 * message on stdout, and seeking must move the media time. Log.init and loading the playlist
 * registry come first, so that items can be found by name.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MediaPlayerManagerTest {

    @Test
    public void streamSelectionsReachThePlayerAndOutOfRangeNumbersAreRefused() throws Exception {
        Log.init(null);
        PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());
        MediaPlayerManager mpm = MediaPlayerManager.getInstance();
        // a button asked for another item's streams: they are not applied to this one
        MenuStateController.setPlayback(PlayListRegistry.getInstance().findPlayItem("Chameleon"), 1, 5, true, 3);
        mpm.play(PlayListRegistry.getInstance().findPlayItem("Art of India"), new PlayItemListener());
        // With pump set, the engine's event queue runs while waiting, so the events that play
        // queued are processed.
        Await.until("playback", true, () -> PlayerState.capture() != null && mpm.getAudioStreamNumber() == 2);
        assertEquals(1, mpm.getSubtitleStreamNumber());
        assertEquals(1, mpm.getCurrentAngle());

        mpm.selectAudioStream(2);
        mpm.selectSubtitleStream(3);
        mpm.setSubtitling(true);
        assertTrue(mpm.selectAngle(2));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // Audio numbers must be in 1-32 and subtitle numbers in 1-255, so 33, 0 and 256 are
            // refused. stdout is swapped for a buffer so the refusal messages can be checked.
            mpm.selectAudioStream(33);
            mpm.selectAudioStream(0);
            mpm.selectSubtitleStream(256);
            // Angles are limited to 1-9, so 10 returns false, while 2 was accepted above.
            assertFalse(mpm.selectAngle(10));
        } finally {
            System.setOut(stdout);
        }
        String log = out.toString();
        assertTrue(log, log.contains("invalid stream number, must be between 1-32"));
        assertTrue(log, log.contains("invalid subtitle stream number, must be between 1-255"));
        assertTrue(log, log.contains("invalid angle number, must be between 1-9"));

        // The state still holds audio 2, subtitle 3 and subtitling on, which shows the refused
        // calls changed nothing.
        PlayerState state = PlayerState.capture();
        assertEquals(28, state.playListId);
        assertEquals("Art of India", state.getMediaName());
        assertEquals(2, state.audioStreamNumber);
        assertEquals(3, state.subtitleStreamNumber);
        assertTrue(state.subtitlingOn);
        assertEquals(2, mpm.getCurrentAngle());

        mpm.seekSeconds(5);
        // The check allows a one-second window, because seekSeconds(5) may land at 5000 ms or a
        // little after.
        assertTrue(mpm.getMediaTimeMillis() >= 5000 && mpm.getMediaTimeMillis() < 6000);
    }
}
