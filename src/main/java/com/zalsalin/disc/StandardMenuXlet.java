/*
 * Drives a disc menu application. startApp shows a loading screen, prepares shared context and
 * playlist data, loads menu sounds and background, starts loading the remaining resources in the
 * background and then submits a title-starting command for the current title. titleStarting
 * chooses what to play by comparing the title number with the configured first-play, top-menu,
 * main, alternate and BD-J titles. It uses MenuSettings.loaded, set by LoadingProgressListener, to
 * decide whether a loading screen is needed first. titleStopping clears shared context and hides
 * the menu layouts.
 */
package com.zalsalin.disc;

import java.rmi.RemoteException;

import unnamed.BaseXlet;
import unnamed.BackgroundScreen;
import unnamed.BlurayHelper;
import unnamed.AppContext;
import unnamed.DefaultEventHandler;
import unnamed.Delay;
import unnamed.DiscStatusMonitor;
import unnamed.LaunchAction;
import unnamed.LoadingScreen;
import unnamed.Log;
import unnamed.MediaPlayerManager;
import unnamed.MenuController;
import unnamed.MenuSettings;
import unnamed.PlayList;
import unnamed.PlayListRegistry;
import unnamed.PlayerControl;
import unnamed.PlayerRegisters;
import unnamed.PlayItemListener;
import unnamed.PlaybackState;
import unnamed.PlaylistMetadataFactory;
import unnamed.PopupActivator;
import unnamed.ProgressReporter;
import unnamed.Resources;
import unnamed.TimedRunnableTask;
import unnamed.TitleStartingCommand;

public class StandardMenuXlet extends BaseXlet {
    public void initApp() {
        MenuSettings.xletContext = getXletContext();
    }

    public void startApp() {
        Log.log("####### startApp #########");
        try {
            // Each startup stage sits in its own try, so a failure is logged and later stages
            // still run.
            LoadingScreen.showLoadingScreen(null);
        } catch (Throwable t) {
            Log.logException(t);
        }

        DiscStatusMonitor.getInstance();
        DiscStatusMonitor.getInstance().readXletProperties(getXletContext());
        AppContext.setContext(getXletContext());

        PlaybackState.saveReturnJumpTitle();
        PlaybackState.clearReturnJumpRegister();

        try {
            PlayListRegistry.getInstance().load(PlaylistMetadataFactory.create());
        } catch (Throwable t) {
            Log.logException(t);
        }

        try {
            ProgressReporter.start("Loading Menu");
            MenuController.loadMenuSounds();
            BackgroundScreen.showBackgroundScreen(null);
            AppContext.start();
            MenuController.loadBackground();
            // If an earlier step in this block throws, finish is skipped.
            ProgressReporter.finish();
        } catch (Throwable t) {
            Log.logException(t);
        }

        // Runs without blocking; the listener sets MenuSettings.loaded at full progress, and
        // titleStarting reads that flag.
        Resources.loadAsync(new LoadingProgressListener(this));
        AppContext.submit(new TitleStartingCommand(BlurayHelper.getPsr4()));
    }

    public void pauseApp() {
    }

    public void destroyApp() {
        Log.log("############### destroyApp ###############");
    }

    public void titleStarting(final int title) throws RemoteException {
        Log.log(">>>>>>>>>> titleStarting: " + title);
        if (title == MenuSettings.firstPlayTitle) {
            if (!MenuSettings.loaded) {
                this.showLoadingScreen();
            }
            // First play always jumps to the top menu title, after submitting the loading screen
            // if resources are still loading.
            AppContext.submit(new LaunchAction(MenuSettings.topMenuTitle));
        } else if (title == MenuSettings.topMenuTitle) {
            if (!MenuSettings.loaded) {
                this.showLoadingScreen();
                // Before loading finishes, the top menu is deferred to a timed task behind the
                // loading screen.
                AppContext.submit(new TimedRunnableTask(new TopMenuTask(this)));
            } else {
                MenuController.playTopMenuLoop();
            }
        } else if (title == MenuSettings.mainTitle || title == MenuSettings.alt1Title || title == MenuSettings.alt2Title) {
            // A single pending item plays with a new listener; otherwise the current entry of the
            // pending playlist plays with its stored listener.
            if (PlaybackState.getInstance().hasPending()) {
                MediaPlayerManager.getInstance().play(PlaybackState.getInstance().getPending(), new PlayItemListener());
            } else {
                MediaPlayerManager.getInstance().play(PlaybackState.getInstance().getPendingPlaylist().getCurrentEntry(), PlaybackState.getInstance().getPendingListener());
            }
        } else if (title == MenuSettings.bdjTitle) {
            // The saved menu is restored only when the return focus button is one of the two "_09"
            // buttons and a return menu exists; in every other case, the BD-J menu loop restarts.
            if ((!MenuController.returnFocusButton.equals("menu_bdj_4k_09") && !MenuController.returnFocusButton.equals("menu_bdj_2k_09")) || MenuController.returnMenu == null) {
                MenuController.playBdjMenuLoop();
            } else {
                MenuController.showBackground();
                MenuController.showMenu(MenuController.returnMenu);
            }
        } else {
            Log.warn("Unhandled title starting: " + title);
        }
    }

    private PlayList addCapabilityWarnings(final PlayList playlist) {
        // Example: flag 25 set with both flag 26 bits clear adds warnings 01 and 03; flag 25 clear
        // with bit 2 set and bit 1 clear adds 02 and 03. The same playlist is returned after being
        // changed.
        if (PlayerRegisters.isFlag25Set()) {
            if (!PlayerRegisters.isFlag26Bit2()) {
                playlist.addItem(PlayListRegistry.getInstance().findPlayItem("Warn 01 DoVi Incapable Display"));
                if (!PlayerRegisters.isFlag26Bit1()) {
                    playlist.addItem(PlayListRegistry.getInstance().findPlayItem("Warn 03 HDR Incapable Display"));
                }
            }
        } else {
            if (PlayerRegisters.isFlag26Bit2()) {
                playlist.addItem(PlayListRegistry.getInstance().findPlayItem("Warn 02 DoVi Incapable Player"));
            }
            if (!PlayerRegisters.isFlag26Bit1()) {
                playlist.addItem(PlayListRegistry.getInstance().findPlayItem("Warn 03 HDR Incapable Display"));
            }
        }
        return playlist;
    }

    public void titleStopping(final int title) throws RemoteException {
        Log.log("<<<<<<<<<< titleStopping: " + title);
        // Reset runs outside the try, so it happens even when hiding the layouts fails.
        AppContext.reset();
        try {
            MenuController.hideAllLayouts();
            MenuController.refreshButtons();
            MenuController.hideBackground();
            AppContext.release();
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    public void showLoadingScreen() {
        // The steps are submitted as one sequence: show the popup, run the default event handler,
        // wait 500 ms, then hide the popup.
        AppContext.submit(new PlayerControl[]{
                new PopupActivator("loading_screen", true),
                new DefaultEventHandler(),
                new Delay(500L),
                new PopupActivator("loading_screen", false)
        });
    }
}
