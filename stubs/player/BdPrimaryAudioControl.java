/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import org.bluray.media.PrimaryAudioControl;

/** Primary audio streams 1..32; the first is selected at start. */
class BdPrimaryAudioControl extends BdStreamControl implements PrimaryAudioControl {
    BdPrimaryAudioControl() {
        super("primary audio", 32, 1);
    }
}
