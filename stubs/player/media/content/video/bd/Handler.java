/*
 * Stand-in for the Blu-ray player's BD-J platform: the JMF handler of "video.bd" content, found by
 * javax.media.Manager under the "player" content prefix (registered by org.davic.media.MediaLocator).
 */
package player.media.content.video.bd;

import player.BdPlayer;

public class Handler extends BdPlayer {
    public Handler() {
        super();
    }
}
