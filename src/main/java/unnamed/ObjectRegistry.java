/*
 * Static lookup of Attributes by name in a shared HashMap. It returns null for an absent name or a
 * stored null.
 */
package unnamed;

import java.util.HashMap;

public class ObjectRegistry {

    static HashMap registry = new HashMap();

    public static Attributes getRegisteredObject(String n) {
        if (registry.containsKey(n)) {
            return (Attributes) registry.get(n);
        }
        return null;
    }
}
