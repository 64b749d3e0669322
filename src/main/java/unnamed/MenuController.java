/*
 * Static helpers that drive the top menu: they load sounds and the background image, start menu
 * loop playlists, and show menus through TaskLists run by AppContext. showMainMenu queues a reset,
 * a delay, focus and a fade-in or popup for menu_ao. After a return from a title jump, it first
 * reopens the chain of submenus leading to that title's button. Shared static flags remember
 * whether menu_ao and the background have been shown, so later shows pop up instead of fading, and
 * hideBackground acts only after showBackground.
 */
package unnamed;

import java.awt.Color;

public class MenuController {

    public static String menuLoop = null;
    public static String bdjMenuLoop = null;
    /**
     * Button id to focus on the next showMainMenu. restoreReturnFocus sets it, and showMainMenu
     * resets it to null once it is used.
     */
    public static String returnFocusButton = null;
    public static String bdjMenuId = null;
    public static String returnMenu = null;
    public static InputListener actSound;
    public static InputListener selectSound;
    public static BackgroundImageResource waterfallBackground = null;
    private static boolean backgroundShown = false;
    private static boolean menuAoShown = false;

    public static void loadMenuSounds() {
        actSound = Resources.loadSound("vfs://sounds/act_sound.bdmv");
        selectSound = Resources.loadSound("vfs://sounds/sel_sound.bdmv");
    }

    public static void loadBackground() {
        waterfallBackground = Resources.loadBackgroundImage("vfs://jpeg/waterfalls_bg.jpg");
    }

    public static void playTopMenuLoop() {
        MediaPlayerManager.getInstance().play(PlayListRegistry.getInstance().findPlayItem(MenuSettings.menuLoopItem), new PlayerEventAdapter());
    }

    public static void playBdjMenuLoop() {
        // With no BD-J loop set, the method jumps to the top menu title instead of playing.
        if (bdjMenuLoop == null) {
            Log.log("playMenuLoop_BDJ(): bdjMenuLoop is null");
            BlurayHelper.jumpToTitle(MenuSettings.topMenuTitle);
        } else {
            MediaPlayerManager.getInstance().play(PlayListRegistry.getInstance().findPlayItem(bdjMenuLoop), new PlayerEventAdapter());
        }
    }

    public static void showMainMenu() {
        UiNode node = AppContext.findNode("menu_ao");
        // Returns at once if menu_ao is already visible, so repeated calls queue nothing.
        if (node.isVisible()) {
            return;
        }
        TaskList taskList = new TaskList();
        taskList.add(new MenuResetAction());
        taskList.add(new Delay(MenuSettings.topMenuGfxShowDelay));

        int returnTitle = PlaybackState.getReturnJumpTitle();
        // A positive return title maps to a submenu and a child index; for example, hdmv03Title
        // restores child 3 of menu_titles_hdmv. The title is reset so the restore happens once,
        // and titles not listed add nothing.
        if (returnTitle > 0) {
            Log.log("DiscState.getReturnJumpTitle() = " + returnTitle);
            PlaybackState.resetReturnJumpTitle();
            if (returnTitle == MenuSettings.hdmvIgTitle) {
                restoreReturnFocus("menu_menus", 1, taskList);
            } else if (returnTitle == MenuSettings.hdmv01Title) {
                restoreReturnFocus("menu_titles_hdmv", 1, taskList);
            } else if (returnTitle == MenuSettings.hdmv02Title) {
                restoreReturnFocus("menu_titles_hdmv", 2, taskList);
            } else if (returnTitle == MenuSettings.hdmv03Title) {
                restoreReturnFocus("menu_titles_hdmv", 3, taskList);
            } else if (returnTitle == MenuSettings.hdmv04Title) {
                restoreReturnFocus("menu_titles_hdmv", 4, taskList);
            } else if (returnTitle == MenuSettings.hdmv05Title) {
                restoreReturnFocus("menu_titles_hdmv", 5, taskList);
            }
        }
        // restoreReturnFocus may have just set this, in which case its button wins over the
        // default menu_ao focus.
        if (returnFocusButton != null) {
            taskList.add(new SetFocusAction(returnFocusButton));
            returnFocusButton = null;
        } else {
            taskList.add(new SetFocusAction("menu_ao"));
        }
        // The first show fades menu_ao in from 0 over topMenuFadeInDuration. Later shows, and a
        // show right after a restored return, open it directly as a popup.
        if (menuAoShown) {
            taskList.add(new PopupActivator("menu_ao", true));
        } else {
            taskList.add(new FadeEffect("menu_ao", 0, MenuSettings.topMenuFadeInDuration));
        }
        menuAoShown = true;
        AppContext.runTasks(taskList);
    }

    /**
     * Walks upward from a submenu. It finds the sibling SubmenuItem that opens nodeName, selects
     * it, and queues focus plus popups for the submenu and its parent. It then recurses with the
     * parent's id and that button's index until the parent is menu_ao. A bad name, index or parent
     * logs and stops, but tasks queued by outer levels stay in the list.
     */
    private static void restoreReturnFocus(String nodeName, int childIndex, TaskList taskList) {
        UiNode node;
        ButtonGroup menu = null;
        if ((menu = (!((node = AppContext.findNode(nodeName)) instanceof ButtonGroup) ? null : (ButtonGroup) node)) == null) {
            Log.error("MenuUtillity.setReturnFromTitleJumpFocus(): invalid sub-menu");
            return;
        }
        // childIndex must be below the child count; for example, index 5 needs at least 6
        // children.
        if (node.getChildCount() <= childIndex) {
            Log.error("MenuUtillity.setReturnFromTitleJumpFocus(): invalid child node number");
            return;
        }
        node = node.getChild(childIndex);
        if (node == null || !(node instanceof ThemedLabel)) {
            Log.error("MenuUtillity.setReturnFromTitleJumpFocus(): null sub-menu button");
            return;
        }
        ThemedLabel subMenuButton = (ThemedLabel) node;
        UiNode parentMenu = menu.getParent();
        UiNode siblings[] = parentMenu.getChildren();
        SubmenuItem parentButton = null;
        int index = 0;
        for (int i = 0; i < siblings.length; i++) {
            UiNode sibling = siblings[i];
            // The first sibling whose submenu name matches wins, and its position becomes the
            // child index for the next level up.
            if (!(sibling instanceof SubmenuItem) || !((SubmenuItem) sibling).getSubmenuName().equals(nodeName)) {
                continue;
            }
            parentButton = (SubmenuItem) sibling;
            index = i;
            break;
        }
        if (parentButton == null) {
            Log.error("MenuUtillity.setReturnFromTitleJumpFocus(): null parent button");
            return;
        }
        menu.setButtonByName(parentButton.getId());
        taskList.add(new SetFocusAction(parentButton, 1));
        taskList.add(new PopupActivator(menu, true));
        taskList.add(new PopupActivator(parentMenu, true));
        if (!parentMenu.getId().equals("menu_ao")) {
            restoreReturnFocus(parentMenu.getId(), index, taskList);
        }
        // This runs after the recursive call returns, so the first call, the one for the returned
        // title's button, is the last to write this field and its value is the one kept.
        returnFocusButton = subMenuButton.getId();
        menuAoShown = true;
    }

    public static void showMenu(String name) {
        UiNode node = AppContext.findNode(name);
        if (!node.isVisible()) {
            TaskList taskList = new TaskList();
            taskList.add(new Delay(MenuSettings.topMenuGfxShowDelay));
            taskList.add(new PopupActivator(name, true));
            taskList.add(new SetFocusAction(name));
            AppContext.runTasks(taskList);
        }
    }

    public static void hideAllLayouts() {
        LayoutContainer layouts[] = AppContext.getLayouts();
        if (layouts == null) {
            return;
        }
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisible(false);
        }
    }

    /**
     * Refreshes the children of every layout except menu_ao.
     */
    public static void refreshButtons() {
        LayoutContainer layouts[] = AppContext.getLayouts();
        for (int i = 0; i < layouts.length; i++) {
            LayoutContainer layoutContainer = layouts[i];
            if (!layoutContainer.getId().equals("menu_ao")) {
                layoutContainer.refreshChildren();
            }
        }
    }

    public static void hideBackground() {
        // Does nothing unless showBackground has run since the last hide. Hiding paints black
        // rather than removing the image.
        if (!backgroundShown) {
            return;
        }
        SceneManager.setBackgroundColor(Color.black);
        backgroundShown = false;
    }

    public static void showBackground() {
        SceneManager.showBackgroundImage(waterfallBackground);
        backgroundShown = true;
    }
}
