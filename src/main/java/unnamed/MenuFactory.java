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
		UiNode image2 = new TexturedWidget();
		ConfigNode image21 = new ConfigNode("image", null);
		image21.putAttribute("id", "hdr_warning");
		image21.putAttribute("texture", "warning01.png");
		image21.putAttribute("x", "494");
		image21.putAttribute("y", "420");
		image21.putAttribute("visible", "true");
		image2.loadFrom(image21);
		navi.addChild(image2);

		// menu 読み込み
		navi.loadFrom(menu);
		return navi;
	}

}
