/*
 * Loads config.properties from the class path once, when the class is first used, into one shared
 * Properties table; every getter reads that table and turns absent or unparsable values into
 * defaults.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * The application settings, read once from config.properties.
 */
public class Config {

    static final Properties settings = new Properties();

    static {
        try {
            InputStream is = Config.class.getClassLoader().getResourceAsStream("config.properties");
            // A missing resource leaves settings empty, so every lookup then gives null or its
            // default.
            if (is != null) {
                settings.load(is);
                is.close();
            }
        } catch (Throwable t) {
            // Failures are only printed, so the class still initialises and later lookups still
            // work.
            System.out.println("config: " + t);
        }
    }

    public static String getString(String key) {
        return settings.getProperty(key);
    }

    public static String getString(String key, String defaultValue) {
        return settings.getProperty(key, defaultValue);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        // Only "true" in any letter case counts; an absent key, "yes" or "1" all give false.
        return "true".equalsIgnoreCase(getString(key));
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        // Example: "  42 " gives 42 because the value is trimmed; "4x2" or an absent key gives
        // defaultValue.
        return NumberUtil.parseInt(getString(key), defaultValue);
    }
}
