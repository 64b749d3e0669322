/*
 * Holds one attribute's name and value, fixed at construction, together with the config node it
 * belongs to.
 */
package unnamed;

/**
 * One attribute of a config node.
 */
public class NameValuePair {
    private final ConfigNode owner;
    public final String name;
    public final String value;

    public NameValuePair(ConfigNode owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }
}
