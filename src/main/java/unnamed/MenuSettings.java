package unnamed;

import javax.tv.xlet.XletContext;

/**
 * <p>
 * Provides access to current menu settings.
 * </p>
 * 
 * 
 */
public class MenuSettings {
	
	/**
	 * Top menu title number.
	 */
	public static final int topMenuTitle = Config.getInt("topmenu.title", 0);

	/**
	 * Main title number.
	 */
	public static final int mainTitle = Config.getInt("main.title", 1);
	
	/**
	 * Alt 1 title number.
	 */
	public static final int alt1Title = Config.getInt("alt1.title", 2);
	
	/**
	 * Alt 2 title number.
	 */
	public static final int alt2Title = Config.getInt("alt2.title", 3);
	
	/**
	 * BD-J menu title number.
	 */
	public static final int bdjTitle = Config.getInt("bdj.title", 4);
	
	/**
	 * HDMV title 1 number.
	 */
	public static final int hdmv01Title = Config.getInt("hdmv.01.title", 5);
	
	/**
	 * HDMV title 2 number.
	 */
	public static final int hdmv02Title = Config.getInt("hdmv.02.title", 6);
	
	/**
	 * HDMV title 3 number.
	 */
	public static final int hdmv03Title = Config.getInt("hdmv.03.title", 7);
	
	/**
	 * HDMV title 4 number.
	 */
	public static final int hdmv04Title = Config.getInt("hdmv.04.title", 8);
	
	/**
	 * HDMV title 5 number.
	 */
	public static final int hdmv05Title = Config.getInt("hdmv.05.title", 9);
	
	/**
	 * HDMV IG menu title number
	 */
	public static final int hdmvIgTitle = Config.getInt("hdmv.ig.title", 10);

	/**
	 * HDMV first play title number
	 */
	public static final int firstPlayTitle = Config.getInt("firstplay.title", 0xffff);
	
	/**
	 * Popup timeout
	 */
	public static final long popupTimeout = Config.getInt("popup.timeout", 20000);
	
	/**
	 * Duration for in/out animations (in ms)
	 */
	public static final int animationDuration = Config.getInt("animation.duration", 250);
	
	/**
	 * Duration for button click animations (in ms)
	 */
	public static final int buttonClickDuration = Config.getInt("button.click.duration", 250);
	
	/**
	 *  Duration of top menu fade-in 
	 */
	public static final int topMenuFadeInDuration = Config.getInt("topmenu.fadein.duration", 500);
	
	/**
	 *  delay in ms for top menu graphics to show
	 */
	public static final int topMenuGfxShowDelay = Config.getInt("topmenu.gfx.show.delay", 500);
	
	/**
	 * default menu loop item label
	 */
	public static final String menuLoopItem = Config.getStringWithDefault("menuloop.playitem", "Menu Loop");

	/**
	 * Starts false; nothing in this class sets it.
	 */
	public static boolean loaded = false;
	
	/**
	 * Xlet context
	 */
	public static XletContext xletContext = null;
		
	/*
	 * Checks to see if current title number
	 * is the top menu title number.
	 */
	public static boolean isTopMenu() {
		// The title numbers are read from Config once, at class initialization, so later config
		// changes are not seen here.
		return (BlurayHelper.getPsr4() == topMenuTitle);
	}
	
	/*
	 * Checks to see if current title number
	 * is the BD-J title number.
	 */
	public static boolean isBdj() {
		// Uses the same PSR 4 comparison as isTopMenu, against bdjTitle (4 by default).
		return (BlurayHelper.getPsr4() == bdjTitle);
	}
	
	/**
	 * General form of the checks above; with default settings, isTitle(mainTitle) is true when the
	 * current title is 1.
	 */
	public static boolean isTitle(int num) {
		return (BlurayHelper.getPsr4() == num);
	}
}
