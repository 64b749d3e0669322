/*
 * Sets up the background screen. It cuts regions of two images into named textures, then builds
 * two menu layouts, refreshes each one and adds both to the scene as layers.
 */
package unnamed;

public class BackgroundScreen {

    public static void showBackgroundScreen(String menuName) throws Throwable {
        checkBackgroundState(menuName);
        loadBackgroundImages();
        loadBackgroundResources(menuName);
    }

    public static void loadBackgroundResources(String menuName) throws Throwable {
        LayoutContainer mainMenu = MenuBuilder.buildMenu();
        mainMenu.onUpdate();
        SceneManager.addLayer(mainMenu);
        LayoutContainer popupMenu = MenuFactory.createMenu();
        popupMenu.onUpdate();
        SceneManager.addLayer(popupMenu);
    }

    /**
     * Empty hook; menuName is not used by any step here.
     */
    public static void checkBackgroundState(String menuName) throws Throwable {
    }

    public static void loadBackgroundImages() throws Throwable {
        // The first image becomes one full 1920x1080 texture. The second is a sheet cut into a
        // 935x245 region plus three 16x16 tiles stacked at x=935, at y 0, 16 and 32.
        ImageResource img = Resources.loadImage("vfs://bg/bg_background.png");
        Resources.mapTexture("background.png", new Texture(img, 0, 0, 1920, 1080));
        img = Resources.loadImage("vfs://bg/bg.png");
        Resources.mapTexture("warning01.png", new Texture(img, 0, 0, 935, 245));
        Resources.mapTexture("ces_text_01_a.png", new Texture(img, 935, 0, 16, 16));
        Resources.mapTexture("ces_text_01_n.png", new Texture(img, 935, 16, 16, 16));
        Resources.mapTexture("ces_text_01_s.png", new Texture(img, 935, 32, 16, 16));
    }
}
