/*
 * Shows the loading screen. It cuts one image into two 450x200 textures side by side at x 0 and
 * 450, then builds the loading layout, refreshes it and adds it as a scene layer.
 */
package unnamed;

public class LoadingScreen {

    public static void showLoadingScreen(String key) throws Throwable {
        checkLoadingState(key);
        loadLoadingImages();
        loadLoadingResources(key);
    }

    public static void loadLoadingResources(String key) throws Throwable {
        LayoutContainer screen = LoadingScreenBuilder.buildLoadingScreen();
        screen.onUpdate();
        SceneManager.addLayer(screen);
    }

    /**
     * Empty hook; key is not used by any step here.
     */
    public static void checkLoadingState(String key) throws Throwable {
    }

    public static void loadLoadingImages() throws Throwable {
        ImageResource img = Resources.loadImage("vfs://loading/loading.png");
        Resources.mapTexture("load.png", new Texture(img, 0, 0, 450, 200));
        Resources.mapTexture("load_fill.png", new Texture(img, 450, 0, 450, 200));
    }
}
