/*
 * Loads the disc's playlist metadata and checks lookups by item name and by playlist number, that
 * both give the same object, the audio labels per stream, and null for an unknown name.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayListRegistryTest {

    @Test
    public void loadsTheDiscPlaylistsAndFindsThemByNameAndNumber() {
        PlayListRegistry registry = PlayListRegistry.getInstance();
        assertTrue(registry.load(PlaylistMetadataFactory.create()));
        MediaItem loop = registry.findPlayItem("Menu Loop");
        assertEquals("00000", loop.playlistName);
        assertEquals(0, loop.playListId);
        MediaItem art = registry.findPlayItem("Art of India");
        assertSame(art, registry.findPlayList(28));
        assertEquals("eng", art.getAudioLabel(2));
        // A stream number without a language label gives "unknown" rather than null.
        assertEquals("unknown", art.getAudioLabel(3));
        assertNull(registry.findPlayItem("No Such Item"));
    }
}
