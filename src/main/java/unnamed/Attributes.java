package unnamed;

/**
 * A registered style: settings a node takes on.
 */
public interface Attributes extends Preferences {
    public int getLength(String key);

    public boolean matches(String key, String value, String defaultValue);
}
