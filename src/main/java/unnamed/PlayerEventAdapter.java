/*
 * Drives menu display from player events, choosing what to do from the id in
 * MenuController.returnFocusButton. On prefetch complete it does three things. It sets the item's
 * menu state and applies the special and group states for that id. It then clears the state,
 * pauses once if the inherited active flag is set, and starts playback. On a start event it
 * records the current cell and sets the state. It then shows either the Blu-ray Java menu, after
 * applying the state and resizing the video for the id, or the main menu. End of media posts a
 * task that runs a track starter for the item.
 */
package unnamed;

import java.awt.Rectangle;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.StartEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public class PlayerEventAdapter extends AbstractRateChangeListener {
    /**
     * The empty hooks here and further down leave those events unhandled.
     */
    public void onStart(MediaItem context) {
    }

    public void onEndOfMedia(MediaItem context) {
        Log.log("OnEndOfMedia: " + context);
        // The starter is wrapped in a zero-threshold TimedRunnableTask, so it runs on the first
        // update that task receives.
        AppContext.post(new TimedRunnableTask(new TrackStarter(this, context)));
    }

    public void onPlaybackMark(PlaybackMarkEvent mark) {
    }

    public void onPlayItem(PlaybackPlayItemEvent item) {
    }
    
    public void onControllerEvent(ControllerEvent event) {
        MediaItem item = MediaPlayerManager.getInstance().getCurrentPlayItem();
        if(event instanceof PrefetchCompleteEvent) {
            MenuStateController.setState(item, 1);
            markSpecialMenu(item);
            updateMenuState(item);
            // clearState runs after the group and special states are applied and before playback
            // is paused or started.
            MenuStateController.clearState(item);
            // active is inherited. Resetting it means later prefetch events start playback without
            // pausing first.
            if(active) {
                MediaPlayerManager.getInstance().pause();
                active = false;
            }           
            MediaPlayerManager.getInstance().start();
        }
        else if(event instanceof StartEvent) {
            PlaybackState.getInstance().setCurrentCell(item);
            MenuStateController.setState(item, 1);
            //apply menu state & display menu
            if(MenuSettings.isBdj()) {
                final String bdjMenuId = MenuController.bdjMenuId;
                // With no Blu-ray Java menu id, playback jumps to the top menu title and no menu
                // is shown.
                if(bdjMenuId == null) {
                    Log.log("Start event: bdjMenuId is null");
                    BlurayHelper.jumpToTitle(MenuSettings.topMenuTitle);
                    return;
                }
                // Order matters: the group state for the focus id comes first, then the item's
                // state, then the video resize, then the menu.
                updateMenuState(item);
                MenuStateController.applyState(item);
                resizeVideoForMenu(item);
                MenuController.showMenu(bdjMenuId);
            }
            else {
                MenuStateController.applyState(item);
                MenuController.showMainMenu();
            }
        }
    }

    /**
     * Maps the returning focus id to a state group, the same for the 4k and 2k variants. Ids 02,
     * 03, 05 to 08 and 19 give group 1. Ids 14 to 17 and 21 give group 2. Ids 10 to 13 and 20 give
     * group 3. A null or unlisted id changes nothing.
     */
    private void updateMenuState(MediaItem item) {
        if(MenuController.returnFocusButton == null) {
            return;
        }
        if(MenuController.returnFocusButton.equals("menu_bdj_4k_02") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_03") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_05") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_06") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_07") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_08") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_19") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_02") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_03") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_05") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_06") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_07") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_08") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_19")) {
            MenuStateController.applyState(item, 1);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_14") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_15") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_16") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_17") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_21") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_14") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_15") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_16") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_17") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_21")) {
            MenuStateController.applyState(item, 2);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_10") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_11") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_12") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_13") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_20") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_10") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_11") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_12") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_13") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_20")) {            
            MenuStateController.applyState(item, 3);                        
        }
    }


    /**
     * Only id 18, in either its 4k or 2k form, gets special state 2.
     */
    private void markSpecialMenu(MediaItem item) {
        if(MenuController.returnFocusButton == null) {
            return;
        }
        if(MenuController.returnFocusButton.equals("menu_bdj_4k_18") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_18")) {
            MenuStateController.applySpecialState(item, 2);
        }
    }

    /**
     * Chooses scale and position from the focus id. Ids 03, 05 and 19 give half size at the
     * origin, and 07 gives quarter size at the origin. Id 06 gives half size with an offset, and
     * 08 quarter size with an offset. The 4k offsets are 1920,1080 and 2880,1620, and the 2k
     * offsets are 960,540 and 1440,810. Any other id leaves the video unchanged.
     */
    private void resizeVideoForMenu(MediaItem item) {
        if(MenuController.returnFocusButton == null) {
            return;
        }
        if(MenuController.returnFocusButton.equals("menu_bdj_4k_05") ||
                MenuController.returnFocusButton.equals("menu_bdj_4k_03")) {
            resizeVideo(item, 0.5f, 0, 0);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_06")) {
            resizeVideo(item, 0.5f, 1920,1080);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_07")) {
            resizeVideo(item, 0.25f, 0, 0);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_08")) {
            resizeVideo(item, 0.25f, 2880, 1620);
        }
        else if(MenuController.returnFocusButton.equals("menu_bdj_4k_19")) {
            resizeVideo(item, 0.5f, 0, 0);

        }
        else if (MenuController.returnFocusButton.equals("menu_bdj_2k_05") ||
                MenuController.returnFocusButton.equals("menu_bdj_2k_03")) {
            resizeVideo(item, 0.5f, 0, 0);
        }
        else if (MenuController.returnFocusButton.equals("menu_bdj_2k_06")) {
            resizeVideo(item, 0.5f, 960, 540);
        }
        else if (MenuController.returnFocusButton.equals("menu_bdj_2k_07")) {
            resizeVideo(item, 0.25f, 0, 0);
        }
        else if (MenuController.returnFocusButton.equals("menu_bdj_2k_08")) {
            resizeVideo(item, 0.25f, 1440, 810);
        }
        else if (MenuController.returnFocusButton.equals("menu_bdj_2k_19")) {
            resizeVideo(item, 0.5f, 0, 0);
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }
    
    public void onTick(long deltaT) {
    }

    private void resizeVideo(MediaItem item, float scale, int x, int y) {
        Log.log("Resizing Video: " + item.name + " to " + scale);
        // Size is scaled from the item's own dimensions and truncated. For example, 3840x2160 at
        // 0.25 gives 960x540.
        int width = (int) (item.width * scale);
        int height = (int) (item.height * scale);
        // The background is shown only when the manager reports that the resize succeeded.
        if(MediaPlayerManager.getInstance().resizeVideo(new Rectangle(x, y, width, height))) {
            Log.log("video resized");
            MenuController.showBackground();
        }
    }
}
