/*
 * Builds the hidden main menu screen in code: a background image followed by play buttons. Each
 * button is configured by filling a ConfigNode with attributes, loading it into the widget and
 * adding the widget to the screen. Most buttons name a single playitem, and the last two name a
 * comma-separated playlist instead, the first of them looping. The screen's own attributes are
 * loaded last, once every child is in place.
 */
package unnamed;

public class MenuBuilder {
	
	/**
	 * Any exception from loadFrom propagates as Throwable, so the return is never reached and the
	 * caller receives no menu at all.
	 */
	public static UiScreen buildMenu() throws Throwable {
		
		UiScreen menu = new UiScreen();
		ConfigNode mainMenuNode = new ConfigNode("menu",null);
		mainMenuNode.putAttribute("id", "menu_ao");
		mainMenuNode.putAttribute("visible", "false");
		{
			// Added first and placed at the origin, so it comes before every button among the
			// screen's children.
			UiNode node = new TexturedWidget();
			ConfigNode imgNode = new ConfigNode("image", null);
			imgNode.putAttribute("id", "main_bg");
			imgNode.putAttribute("texture", "background.png");
			imgNode.putAttribute("x", "0");
			imgNode.putAttribute("y", "0");
			node.loadFrom(imgNode);
			menu.addChild(node);
		}
		{
			// Buttons 1 to 13 form the left column at x 72. Every button in the menu uses the same
			// three texture names for its normal, selected and active looks.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_1");
			// This exact string appears again, spelled identically, in the playlists of button_24
			// and button_25.
			btnNode.putAttribute("playitem", "Art of India");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "313");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			// The first nine buttons of the left column step down from y 313 to 572 in steps of 32
			// or 33 pixels, so y 345 here is 32 below button_1.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_2");
			btnNode.putAttribute("playitem", "Chameleon");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "345");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_3");
			btnNode.putAttribute("playitem", "Core Universe");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "378");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_4");
			btnNode.putAttribute("playitem", "Escape");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "410");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_5");
			btnNode.putAttribute("playitem", "Food of India");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "442");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_6");
			btnNode.putAttribute("playitem", "Landscapes of India");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "475");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_7");
			btnNode.putAttribute("playitem", "Leviathan");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "507");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_8");
			btnNode.putAttribute("playitem", "People of India");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "539");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_9");
			btnNode.putAttribute("playitem", "Pufferfish");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "572");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			// Starts the lower group of the left column, 124 pixels below button_9.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_10");
			btnNode.putAttribute("playitem", "Kingdom of Colours");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "696");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			// Sits 122 pixels below button_10, with button_12 and button_13 following 34 and 31
			// pixels lower.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_11");
			btnNode.putAttribute("playitem", "Haleakala");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "818");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_12");
			btnNode.putAttribute("playitem", "Volcanos");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "852");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_13");
			btnNode.putAttribute("playitem", "Waterfalls");
			btnNode.putAttribute("x", "72");
			btnNode.putAttribute("y", "883");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			// Starts the right column at x 432. Buttons 14, 16, 17 and 18 reuse the y values 313,
			// 345, 378 and 410 of buttons 1 to 4, so the two columns line up row by row.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_14");
			btnNode.putAttribute("playitem", "Kong Skull Island");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "313");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_16");
			btnNode.putAttribute("playitem", "Resident Evil Vendetta");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "345");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_17");
			btnNode.putAttribute("playitem", "The Lego Batman Movie");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "378");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}
		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_18");
			btnNode.putAttribute("playitem", "Valerian");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "410");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			// y 475 matches button_6 in the left column, leaving no right-column button on the row
			// at 442.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_20");
			btnNode.putAttribute("playitem", "Wonder Woman");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "475");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			// Neither y 591 nor button_22's 622 matches a left-column row.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_21");
			btnNode.putAttribute("playitem", "Kishi Bashi");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "591");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_22");
			btnNode.putAttribute("playitem", "Major Lazer");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "622");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			// Sits 124 pixels below button_22, the same gap that opens the lower group of the left
			// column.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_23");
			btnNode.putAttribute("playitem", "The Wild");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "746");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			// Uses a playlist attribute in place of playitem and sets loop_infinite to "true". Its
			// 20 names are all playitem values of the single-item buttons above, in a different
			// order, and cover every one of them except button_16's. y 883 matches button_13 in
			// the left column.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_24");
			btnNode.putAttribute("loop_infinite", "true");
			btnNode.putAttribute("playlist", "Core Universe,Valerian,Art of India,Chameleon,Major Lazer,Escape,"
					+ "The Lego Batman Movie,Food of India,Leviathan,People of India,Kong Skull Island,Pufferfish,"
					+ "Kingdom of Colours,Wonder Woman,Haleakala,Landscapes of India,Volcanos,Waterfalls,Kishi Bashi,"
					+"The Wild");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "883");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		{
			// Same kind of playlist button, without the loop_infinite attribute. Its 21 names add
			// button_16's item before the last entry, so every single-item button's playitem
			// appears exactly once. Its y of 937 is the lowest in the menu.
			PlayAction btn = new PlayAction();
			ConfigNode btnNode = new ConfigNode("button", null);
			btnNode.putAttribute("id", "button_25");
			btnNode.putAttribute("playlist", "Core Universe,Valerian,Art of India,Chameleon,Major Lazer,"
					+"Escape,The Lego Batman Movie,Food of India,Leviathan,People of India,Kong Skull Island,"
					+"Pufferfish,Kingdom of Colours,Wonder Woman,Haleakala,Landscapes of India,Volcanos,"
					+"Waterfalls,Kishi Bashi,Resident Evil Vendetta,The Wild");
			btnNode.putAttribute("x", "432");
			btnNode.putAttribute("y", "937");
			btnNode.putAttribute("normaltexture", "ces_text_01_n.png");
			btnNode.putAttribute("selecttexture", "ces_text_01_s.png");
			btnNode.putAttribute("activetexture", "ces_text_01_a.png");
			btn.loadFrom(btnNode);
			menu.addChild(btn);
		}

		// Applies the screen's id "menu_ao" and its visible value of "false" after all children
		// have been added.
		menu.loadFrom(mainMenuNode);
		return menu;
	}

}
