/*
 * Static registry that maps non-empty node ids to their nodes. The first node registered under an
 * id keeps it. Later duplicates are logged and ignored, and nodes without an id are skipped.
 */
package unnamed;

import java.util.HashMap;

public class GuidRegistry {
    static HashMap guidMap = new HashMap();
    
    public static boolean hasGuid(UiNode node) {
        return !(node.getId() == null || node.getId().length() == 0);
    }
    
    public static void register(UiNode node) {
        if(!hasGuid(node)) {
            return;
        }
        if(guidMap.containsKey(node.getId())) {
            Log.write("Duplicate GUID '" + node.getId() + "' in registry!");
            return;
        }
        guidMap.put(node.getId(), node);
    }
    
    public static UiNode find(String guid) {
        // An unknown id gives null.
        if(!guidMap.containsKey(guid)) {
            return null;
        }
        return (UiNode)guidMap.get(guid);
    }    
}
