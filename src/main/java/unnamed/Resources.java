/*
 * Static registry that caches textures, images, fonts and sounds by key and queues newly created
 * resources for deferred loading. loadImage, loadBackgroundImage and loadSound build a resource
 * from a resolved path, cache it and enqueue it; loadAllWithProgress later drains the queue and
 * loads each one while reporting progress. getTextureOrDefault instead loads an image
 * synchronously on first use. clearAll empties every map and the queue, releasing images and
 * sounds first.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class Resources {
	
	private static final HashMap textures = new HashMap();
	private static final HashMap images = new HashMap();
	private static final HashMap fonts = new HashMap();
	private static final HashMap sounds = new HashMap();
	
	/**
	 * Holds resources created but not yet loaded; emptied by loadAllWithProgress and by clearAll.
	 */
	private static final MessageQueue queue = new MessageQueue();
	
	public static void addResource(StateHandler resource) {
		queue.add(resource);
	}

	
	public static double freeMemoryMb() {
		try {
			// Dividing by 1E06 gives decimal megabytes, so 5,000,000 free bytes reports 5.0.
			return Runtime.getRuntime().freeMemory() / 1E06;
		} catch (Throwable t) {
			Log.logException(t);
			return 0;
		}
	}
	
	public static double freeMemoryPercent() {
		try {
			double free = Runtime.getRuntime().freeMemory();
			double total = Runtime.getRuntime().totalMemory();
			// For example, 2,000,000 free of 8,000,000 total gives 25.
			return free / total * 100;
		} catch (Throwable t) {
			Log.logException(t);
			return 0;
		}
	}
	
	/**
	 * Only the images map is summed; textures and sounds add nothing here.
	 */
	public static int totalResourceSize() {
		Collection values = images.values();
		int bytes = 0;
		
		for (Iterator i = values.iterator(); i.hasNext();) {
			StateHandler resource = (StateHandler)i.next();
			bytes += resource.getSize();
		}
		
		return bytes;
	}
	
	public static int estimatedMemoryUsage() {
		// Adds a fixed 1920 * 1080 = 2,073,600 to the summed image sizes.
		return totalResourceSize() + 1920 * 1080;
	}
	
	public static double memoryUsagePercent() {
		try {
			// Any failure while estimating yields 0 rather than an exception.
			return estimatedMemoryUsage() / 1.1927552E07 * 100;
		} catch (Throwable t) {
			Log.logException(t);
			return 0;
		}
	}
	
	/**
	 * 進捗度を通知する. 値は 1.0 が最大. 
	 * @param v 進捗度
	 */
	public static void notifyProgress(FloatListener progress, float v) {
		// A null listener is skipped, and a listener's exception is logged so loading continues.
		if (progress != null) {
			try {
				progress.onValue(v);
			} catch (Throwable t) {
				Log.logException(t);
			}
		}
	}
	
	public static void loadAsync(FloatListener progress) {
		// Loads on a new thread and returns at once; progress arrives through the listener from
		// that thread.
		new AsyncTaskThread(progress).start();
	}
	
	/**
	 * リソースの読み込みを行う
	 */
	public static void loadAllWithProgress(FloatListener progress) {
		Object[] resourceList = queue.drain();
		notifyProgress(progress, 0);
		for (int i = 0; i < resourceList.length; i++) {
			StateHandler resource = (StateHandler)resourceList[i];
			// A failed load is logged and the loop moves on to the next resource.
			if (!resource.load()) {
				Log.warn("Invalid Resource " + resource);
			}
			// Progress is index over count, reported after each load, so four resources report 0,
			// 0, 0.25, 0.5, 0.75, then 1; an empty queue reports only 0 and 1.
			notifyProgress(progress, (float) i / resourceList.length);
		}
		notifyProgress(progress, 1);
	}
	
	
	public static String resolvePath(String path) {
		if (path.startsWith("jar://")) {
			String res = path.substring("jar://".length(), path.length());
			// The Class object is cached after the first lookup, so Class.forName runs only once.
			Class cls = resourceClass != null ? resourceClass : (resourceClass = loadClass("unnamed.Resources"));
			return cls.getClassLoader().getResource(res).getPath();
			
		} else if (path.startsWith("vfs://")) {
			String jar = BlurayHelper.getJarPath();
			String resRoot = Config.getString("resource.dir");
			if (resRoot != null) {
				jar += resRoot + File.separator;
			}
			String res = path.substring("vfs://".length(), path.length());
			return jar + res;
			
		} else {
			String loc = Config.getString("resource.root");
			if (loc.equalsIgnoreCase("jar")) {
				Class cls = resourceClass != null ? resourceClass : (resourceClass = loadClass("unnamed.Resources"));
				return cls.getClassLoader().getResource(path).getPath();
				
			} else if (loc.equalsIgnoreCase("vfs")) {
				String jar = BlurayHelper.getJarPath();
				String resRoot = Config.getString("resource.dir");
				if (resRoot != null) {
					jar += resRoot + File.separator;
				}
				String res = path;
				return jar + res;
			}
			
			return path;
		}
	}
	
	public static boolean mapTexture(String id, Texture texture) {
		// The first mapping for an id wins; a duplicate is logged and returns false.
		if (textures.containsKey(id)) {
			Log.warn("Texture Resource '" + id + "' -> " + texture + " already mapped!");
			return false;
		} else {
			textures.put(id, texture);
			return true;
		}
	}
	
	public static Texture getTexture(String map) {
		return getTextureOrDefault(map, null);
	}
	
	public static Texture getTextureOrDefault(String id, Texture def) {
		if (id == null || id.length() == 0) {
			return def;
			
		} else {
			if (!textures.containsKey(id)) {
				// An unknown id is treated as an image path and loaded synchronously, and the
				// texture covers the whole image.
				ImageResource resource = loadImage(id);
				if (resource.load()) {
					int w = resource.getWidth();
					int h = resource.getHeight();
					textures.put(id, new Texture(resource, 0, 0, w, h));
				}
			}
			// If the load failed nothing is cached, so def is returned and a later call tries
			// again.
			return textures.containsKey(id) ? (Texture)textures.get(id) : def;
		}
	}
	
	public static Font getFont(String map, Font def) {
		if (map == null || map.length() == 0) {
			return def;
		} else {
			// Fonts are only looked up, never loaded; a miss is logged and def returned.
			if (!fonts.containsKey(map)) {
				Log.warn("Font '" + map + "' not found!");
				return def;
			} else {
				return (Font)fonts.get(map);
			}
		}
	}
	
	public static ImageResource loadImage(String p) {
		if (p == null || p.length() == 0) {
			return null;
		}
		// An entry that is absent or of another resource type is replaced, so each path holds one
		// kind of image at a time.
		if (!(images.get(p) instanceof ImageResource)) {
			ImageResource r = new ImageResource(resolvePath(p));
			images.put(p, r);
			addResource(r);
		}
		return (ImageResource)images.get(p);
	}
	
	public static BackgroundImageResource loadBackgroundImage(String p) {
		if (p == null || p.length() == 0) {
			return null;
		}
		if (!(images.get(p) instanceof BackgroundImageResource)) {
			BackgroundImageResource r = new BackgroundImageResource(resolvePath(p));
			images.put(p, r);
			addResource(r);
		}
		return (BackgroundImageResource)images.get(p);
	}
	
	public static SoundResource loadSound(String p) {
		if (p == null || p.length() == 0) {
			return null;
		}
		if (!sounds.containsKey(p)) {
			SoundResource r = new SoundResource(resolvePath(p));
			sounds.put(p, r);
			addResource(r);
		}
		return (SoundResource)sounds.get(p);
	}

	
	public static final void releaseResources(StateHandler[] array)
	{
		for (int i = 0; i < array.length; i++) {
			array[i].release();
		}
	}
	
	/**
	 * リソースを解放する
	 */
	public static final boolean releaseSounds() {
		try {
			// Releases work on a copy of the map values; any throwable is logged and false
			// returned.
			releaseResources((StateHandler[])sounds.values().toArray(
					new StateHandler[sounds.size()]));
			return true;
		} catch (Throwable t) {
			Log.logException(t);
		}
		return false;
	}
	
	/**
	 * リソースを解放する
	 */
	public static final boolean releaseImages() {
		try {
			releaseResources((StateHandler[])images.values().toArray(
					new StateHandler[images.size()]));
			return true;
		} catch (Throwable t) {
			Log.logException(t);
		}
		return false;
	}
	
	public static final void clearAll() {
		textures.clear();
		fonts.clear();
		queue.clear();
		
		// Images and sounds are released before their maps are cleared, because release works from
		// the map values.
		releaseImages();
		images.clear();
		
		releaseSounds();
		sounds.clear();
	}
	
	static Class resourceClass;
	
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
