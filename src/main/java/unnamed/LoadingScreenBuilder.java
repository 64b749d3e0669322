/*
 * Builds the hidden loading screen: a container holding a static image and a progress bar, each
 * configured from an attribute node built in code.
 */
package unnamed;

public class LoadingScreenBuilder {
	
	public static LayoutContainer buildLoadingScreen() throws Throwable {
		
		LayoutContainer loadingScreen = new LayoutContainer();
		ConfigNode loadingNode = new ConfigNode("menu",null);
		loadingNode.putAttribute("id", "loading_screen");
		loadingNode.putAttribute("visible", "false");
		{
			UiNode node = new TexturedWidget();
			ConfigNode imgNode = new ConfigNode("image", null);
			imgNode.putAttribute("texture", "load.png");
			imgNode.putAttribute("x", "735");
			imgNode.putAttribute("y", "440");
			node.loadFrom(imgNode);
			loadingScreen.addChild(node);
		}
		{
			// Added after the image and placed at the same coordinates, with its value starting at
			// "0".
			UiNode node = new TextureBar();
			ConfigNode imgNode = new ConfigNode("progress", null);
			imgNode.putAttribute("id", "loading_progress");
			imgNode.putAttribute("texture", "load_fill.png");
			imgNode.putAttribute("value", "0");
			imgNode.putAttribute("x", "735");
			imgNode.putAttribute("y", "440");
			node.loadFrom(imgNode);
			loadingScreen.addChild(node);
		}
		// The container's own id and visibility are applied only after both children are added.
		loadingScreen.loadFrom(loadingNode);
		return loadingScreen;
	}

}
