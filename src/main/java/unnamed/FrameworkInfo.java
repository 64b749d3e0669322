/*
 * Loads framework.properties once, in a static initializer, through the class loader of
 * unnamed.Config, and serves the version entry from it. A missing file leaves the properties
 * empty, and any load failure is logged rather than thrown.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

public class FrameworkInfo {

	final static Properties properties = new Properties();
	static Class configClass;
	static {
		loadProperties();
	}

	private static void loadProperties()
	{
		try {
			Class cls = configClass != null ? configClass : (configClass = loadClass("unnamed.Config"));
			InputStream is = cls.getClassLoader().getResourceAsStream("framework.properties");
			if (is == null) {
				return;
			}
			try {
				properties.load(is);
			} finally {
				is.close();
			}
		} catch (Throwable t) {
			Log.logException(t);
		}
	}

	/**
	 * バージョン文字列を取得する
	 * @return バージョン文字列
	 */
	public static String getVersion() {
		try {
			// Defaults to "0" when the file or the version key is absent.
			return properties.getProperty("version", "0");
		} catch (Throwable t) {
			Log.logException(t);
		}
		return null;
	}
	
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Rethrown as an Error; loadProperties catches and logs it.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
