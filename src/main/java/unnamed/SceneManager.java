package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;

import org.havi.ui.HBackgroundConfigTemplate;
import org.havi.ui.HBackgroundConfiguration;
import org.havi.ui.HBackgroundDevice;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HScreenDevice;
import org.havi.ui.HScreenDimension;
import org.havi.ui.HScreenPoint;
import org.havi.ui.HStillImageBackgroundConfiguration;

/**
 * The application scene. Its dimensions are static.
 * A single HScene is used for the entire application lifetime.
 */
public final class SceneManager {

	/**
	 * Zero alpha; used to clear buffers and the scene background to transparency.
	 */
	final static Color transparent = new Color(0, 0, 0, 0);
	/**
	 * The fixed 1920x1080 logical screen that sizes the back buffer and clips the dirty region.
	 */
	final static Rectangle screenBounds = new Rectangle(0, 0, 1920, 1080);
	/**
	 * The union of the areas that need repainting; empty means there is nothing to draw.
	 * getDirtyRegion returns this same object.
	 */
	final static Rectangle dirtyRegion = new Rectangle();
	/**
	 * Layers kept in the order they were added; rebuildLayers copies them into the layers array.
	 */
	final static ArrayList pendingLayers = new ArrayList();

	static HScene scene = null;
	static Image backBuffer = null;
	/**
	 * Painted in array order, so later layers draw on top.
	 */
	static Paintable[] layers = new Paintable[0];

	private SceneManager() {
		// hidden
	}

	public static Paintable[] getLayers() { 
		return layers;
	}

	public static void markAllDirty() {
		addDirty(screenBounds);
	}

	public static boolean hasDirty() {
		return !dirtyRegion.isEmpty();
	}	

	public static HScene getScene() {
		return scene;
	}

	/**
	 * The back buffer is released together with the scene because it was created from the scene.
	 */
	public static void disposeScene() {
		try {
			if( scene != null ) {
				HSceneFactory.getInstance().dispose(scene);
				scene = null;
			}

			releaseBackBuffer();
		}
		catch(Throwable e) {
			Log.logException(e);
		}
	}

	public static void addDirty(Rectangle d) {
		// Null and empty rectangles are ignored so they cannot grow the region.
		if( d == null || d.isEmpty() )
			return;
		
		// compute new dirty region
		if( dirtyRegion.isEmpty() )
			dirtyRegion.setBounds(d);
		else
			dirtyRegion.add(d);
	}

	public static Rectangle getDirtyRegion() {
		return dirtyRegion;
	}

	public static boolean configureScreen() {
		try {
			HScreen screen = HScreen.getDefaultHScreen();
			HGraphicsDevice graphicsDevice = screen.getDefaultHGraphicsDevice();
			HGraphicsConfiguration currentConfig = graphicsDevice.getCurrentConfiguration();
			HGraphicsConfigTemplate configTemplate = currentConfig.getConfigTemplate();
			// REQUIRED makes getBestConfiguration return null when 1920x1080 cannot be met.
			configTemplate.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION, new Dimension(1920, 1080), HScreenConfigTemplate.REQUIRED);
			HGraphicsConfiguration bestConfig = graphicsDevice.getBestConfiguration(configTemplate);
			graphicsDevice.reserveDevice(new DeviceResourceClient());
			if (bestConfig == null) {
				return false;
			}
			graphicsDevice.setGraphicsConfiguration(bestConfig);

			return true;
		}
		catch(Throwable e) {
			Log.logException(e);
			return false;
		}
	}

	/*
	 * Do not fail if unable to set background config.
	 */
	public static void configureBackground() {
		try {
			HBackgroundDevice bg = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice();
			HBackgroundConfiguration currentConfig = bg.getCurrentConfiguration();
			HBackgroundConfigTemplate template = currentConfig.getConfigTemplate();
			applyBackgroundConfig(bg, template);
		}
		catch(Throwable e) {
			// If the current template fails, the setup is retried once with a fresh template.
			Log.logException(e);

			// fall back to a fresh template
			try {
				applyBackgroundConfig(HScreen.getDefaultHScreen().getDefaultHBackgroundDevice(), new HBackgroundConfigTemplate());
			}
			catch(Throwable ex) {
				Log.logException(ex);
			}
		}
	}

	public static void applyBackgroundConfig( HBackgroundDevice bg, HBackgroundConfigTemplate template )
	throws Exception
	{
		// Requires a still-image background at 1080. The device is released in finally even if
		// setting the configuration throws.
		template.setPreference(HBackgroundConfigTemplate.STILL_IMAGE, HScreenConfigTemplate.REQUIRED);

		template.setPreference(HScreenConfigTemplate.PIXEL_RESOLUTION,
				new Dimension(1920, 1080), HScreenConfigTemplate.REQUIRED);

		HStillImageBackgroundConfiguration stillImageConfig = (HStillImageBackgroundConfiguration) bg.getBestConfiguration(template);
		bg.reserveDevice(new DeviceResourceClient());
		try {
			bg.setBackgroundConfiguration(stillImageConfig);
		}
		finally {
			bg.releaseDevice();
		}
	}

	public static void setBackgroundColor(Color color) {
		try {
			HBackgroundDevice bg = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice();
			HBackgroundConfiguration bgConfig = bg.getCurrentConfiguration();
			// The cast throws if the current background is not a still-image configuration; the
			// exception is logged.
			HStillImageBackgroundConfiguration bgImgConfig = (HStillImageBackgroundConfiguration) bgConfig;
			bg.reserveDevice(new DeviceResourceClient());
			try {
				bgImgConfig.setColor(color);
			}
			finally {
				bg.releaseDevice();
			}
		}
		catch(Throwable e) {
			Log.logException(e);
		}
	}

	public static void showBackgroundImage(BackgroundImageResource image) {
		try {
			if( !image.isLoaded() )
				image.load();


			// The background is reconfigured first because displayImage needs a still-image
			// configuration.
			configureBackground();
			HBackgroundDevice bg = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice();
			HBackgroundConfiguration bgConfig = bg.getCurrentConfiguration();
			HStillImageBackgroundConfiguration bgImgConfig = (HStillImageBackgroundConfiguration) bgConfig;
			bg.reserveDevice(new DeviceResourceClient());
			try {
				bgImgConfig.displayImage(image.getImage());
			}
			finally {
				bg.releaseDevice();
			}
		}
		catch(Throwable e) {
			Log.logException(e);
		}
	}

	private static HScene createScene() {
		try {
			HSceneTemplate sceneTemplate = new HSceneTemplate();
			// Requests a scene covering the whole screen, anchored at the origin.
			sceneTemplate.setPreference(HSceneTemplate.SCENE_SCREEN_DIMENSION,
					new HScreenDimension(1.00f, 1.00f),
					HSceneTemplate.REQUIRED);

			sceneTemplate.setPreference(HSceneTemplate.SCENE_SCREEN_LOCATION,
					new HScreenPoint(0.00f, 0.00f),
					HSceneTemplate.REQUIRED);

			HScene scene = HSceneFactory.getInstance().getBestScene(sceneTemplate);
			return scene;
		}
		catch(Throwable e) {
			// Falls back to the default scene and forces it to 1920x1080.
			Log.logException(e);

			// fall back to default scene
			HScene scene = HSceneFactory.getInstance().getDefaultHScene();

			// force scene size
			try {
				scene.setSize(1920, 1080);
			}
			catch( Throwable ex ) {
				Log.logException(ex);
			}

			return scene;
		}
	}

	/**
	 * Creates a scene to use.
	 */
	public static void initScene() {
		try {
			// set screen resolution to 1080
			configureScreen();

			// create a default sized scene and make it visible
			scene = createScene();
			// The scene must exist before ensureBackBuffer, which creates its image through
			// scene.createImage.
			scene.setBackgroundMode(0);
			scene.setBackground(transparent);
			scene.setVisible(true);

			// request focus
			scene.requestFocus();

			// create backbuffer image
			ensureBackBuffer();

			// set focus listener
			scene.addFocusListener(new FocusAdapter());

			// add key listener
			scene.addKeyListener(new SceneKeyListener());

			// redraw everything
			markAllDirty();
		}
		catch(Throwable ex) {
			Log.logException(ex);
		}
	}

	/**
	 * Creates an image compatible with the scene.
	 * @param w image width
	 * @param h image height
	 */
	public static Image createImage(int w, int h) {
		// Needs initScene to have set scene; otherwise a NullPointerException is thrown.
		return scene.createImage(w, h);
	}

	/**
	 * Creates the backbuffer if one doesn't
	 * already exist.
	 */
	public static void ensureBackBuffer() {
		// The buffer is created once at 1920x1080 and reused until releaseBackBuffer.
		if (backBuffer == null)
			backBuffer = createImage(screenBounds.width, screenBounds.height);
	}

	/**
	 * Flushes the backbuffer if one exists.
	 */
	public static void releaseBackBuffer() {
		if (backBuffer != null) {
			backBuffer.flush();
			backBuffer = null;
		}
	}

	static void rebuildLayers() {
		if( !pendingLayers.isEmpty() ) {
			// Paint and update loops iterate this snapshot, not the pending list.
			layers = (Paintable[])pendingLayers.toArray(new Paintable[pendingLayers.size()]);
		}
		else {
			layers = new Paintable[0];
		}
	}

	/**
	 * p must be a UiNode because it is cast for GUID registration. A new layer is painted only
	 * after rebuildLayers replaces the array.
	 */
	public static void addLayer(Paintable p) {

		// register GUIDs of pending layers
		GuidRegistry.register((UiNode)p);
		
		// add to pending list
		if( p != null ) {
			pendingLayers.add(p);
		}
		
		// update layers array
		rebuildLayers();
	}

	/**
	 * Gets the off-screen backbuffer
	 */
	public static Image getBackBuffer() {
		return backBuffer;
	}

	public static void clearDirty() {
		dirtyRegion.setBounds(0, 0, 0, 0);
	}

	/**
	 * Clears a region of an image to transparent
	 * @param img image to clear
	 * @param r region to clear
	 */
	public static void clearRegion(Image img, Rectangle r) {
		try {
			Graphics2D g = (Graphics2D)img.getGraphics();
			// The Clear composite writes zero color and zero alpha whatever the paint color.
			// Exceptions here are swallowed without logging.
			g.setComposite(AlphaComposite.Clear);
			g.setColor(transparent);
			g.fillRect(r.x, r.y, r.width, r.height);
			g.dispose();
		}
		catch(Throwable e) {
		}
	}

	/**
	 * Redraws all layers and updates the scene canvas.
	 */
	public static void repaint() {
		paintLayers(layers);
	}

	private static void paintLayers(Paintable[] layers) {
		try {
			// Clips the dirty area to the screen; a dirty rectangle (1800,1000,300,200) becomes
			// (1800,1000,120,80).
			Rectangle clear = screenBounds.intersection(dirtyRegion);

			// exit if no dirty bounds to redraw
			if( clear.isEmpty() ) {
				clearDirty();
				return;
			}

			// clear dirty region
			clearRegion(backBuffer, clear);

			// get back buffer
			Graphics g = backBuffer.getGraphics();

			// draw all layers in dirty bounds
			g.setClip(clear.x, clear.y, clear.width, clear.height);
			// The clip is set, so layers change only the dirty area.
			for( int i = 0; i < layers.length; ++i ) {
				layers[i].paint(g);
			}
			Log.drawOverlay(g);
			g.dispose();

			// composite back buffer to scene
			g = scene.getGraphics();
			Graphics2D g2d = (Graphics2D)g;
			AlphaComposite oldComp = (AlphaComposite) g2d.getComposite();
			// Src replaces scene pixels, alpha included, so transparent back-buffer areas make the
			// scene transparent instead of blending over old content.
			g2d.setComposite(AlphaComposite.Src);

			// blit dirty region to screen
			g.drawImage(backBuffer,
					clear.x,
					clear.y,
					clear.x + clear.width,
					clear.y + clear.height,
					clear.x,
					clear.y,
					clear.x + clear.width,
					clear.y + clear.height,
					scene);
			g2d.setComposite(oldComp);
			g.dispose();

			// Flushes pending drawing to the display.
			Toolkit.getDefaultToolkit().sync();
		}
		catch(Throwable ex) {
			Log.logException(ex);
		}

		// The region is cleared even when painting throws, so that area is not repainted until it
		// is marked again.
		clearDirty();
	}

	/**
	 * Tells layers to update visual effects
	 */
	public static void updateLayers() {
		for( int i = 0; i < layers.length; ++i ) {
			Paintable p = layers[i];
			try {
				// Each layer gets its own try, so one failing layer does not stop the rest.
				p.invalidate();
			}
			catch(Throwable e) {
				Log.logException(e);
			}
		}
	}
}
