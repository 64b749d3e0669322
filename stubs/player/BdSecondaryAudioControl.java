/* Stand-in for the Blu-ray player's BD-J platform: a control of player.BdPlayer. */
package player;

import org.bluray.media.SecondaryAudioControl;

/** Secondary audio streams 1..32; none (255) is selected at start. */
class BdSecondaryAudioControl extends BdStreamControl implements SecondaryAudioControl {
    BdSecondaryAudioControl() {
        super("secondary audio", 32, 255);
    }
}
