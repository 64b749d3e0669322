package unnamed;

import java.util.HashMap;

public class GuidRegistry {
    static HashMap guidMap = new HashMap();
    
    public static boolean hasGuid(UiNode node) {
        return !(node.getId2() == null || node.getId2().length() == 0);
    }
    
    public static void register(UiNode node) {
        if(!hasGuid(node)) {
            return;
        }
        if(guidMap.containsKey(node.getId2())) {
            Log.write("Duplicate GUID '" + node.getId2() + "' in registry!");
            return;
        }
        guidMap.put(node.getId2(), node);
    }
    
    public static UiNode find(String guid) {
        if(!guidMap.containsKey(guid)) {
            return null;
        }
        return (UiNode)guidMap.get(guid);
    }    
}
