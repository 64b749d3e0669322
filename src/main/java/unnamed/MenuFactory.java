/*
 * Builds the popup navigation menu, hidden by default, with one textured image child configured
 * from attributes and added before the popup reads its own configuration.
 */
package unnamed;

public class MenuFactory {

	/**
	 * メニュー
	 */
	public static PopupNavigation createMenu() throws Throwable {
		PopupNavigation navi = new PopupNavigation();

		// menu コンフィグ
		ConfigNode menu = new ConfigNode("menu", null);
		menu.putAttribute("id", "menu_popup");
		menu.putAttribute("visible", "false");

		// image
		UiNode warningImage = new TexturedWidget();
		ConfigNode warningConfig = new ConfigNode("image", null);
		warningConfig.putAttribute("id", "hdr_warning");
		warningConfig.putAttribute("texture", "warning01.png");
		warningConfig.putAttribute("x", "494");
		warningConfig.putAttribute("y", "420");
		warningConfig.putAttribute("visible", "true");
		// The child is configured through the same ConfigNode path a parsed config would use.
		warningImage.loadFrom(warningConfig);
		navi.addChild(warningImage);

		// menu 読み込み
		navi.loadFrom(menu);
		return navi;
	}

}
