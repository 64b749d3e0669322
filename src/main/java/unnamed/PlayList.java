/*
 * Ordered list of MediaItems with a forward cursor. Items come either from a comma-separated
 * string of names resolved through PlayListRegistry, where unknown names are logged and skipped,
 * or from addItem. nextItem returns the items in order until the end, then returns null until
 * resetIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PlayList {

    private final String name;
    private final ArrayList items;
    private int currentIndex;

    public PlayList() {
        this.name = null;
        this.items = new ArrayList();
        this.currentIndex = 0;
    }

    public PlayList(String name, String itemNames) {
        this.name = name;
        this.items = new ArrayList();
        this.currentIndex = 0;
        parseItems(itemNames);
    }

    public PlayList(String itemNames) {
        // With this constructor the item string itself becomes the list's name.
        this.name = itemNames;
        this.items = new ArrayList();
        this.currentIndex = 0;
        parseItems(itemNames);
    }

    public String getName() {
        return name;
    }

    public String toString() {
        String allItems = "";
        for (int i = 0; i < size(); ++i) {
            MediaItem item = getItem(i);
            // Items are joined without a separator; for example, items printing A and B give
            // "PlayList(AB)".
            allItems = allItems + (item != null ? item.toString() : "null");
        }
        return "PlayList(" + allItems + ")";
    }

    public void addItem(MediaItem item) {
        this.items.add(item);
    }

    /**
     * An out-of-range index returns null instead of throwing.
     */
    public MediaItem getItem(int index) {
        if (index >= 0 && index < this.items.size()) {
            return (MediaItem) this.items.get(index);
        }
        return null;
    }

    public MediaItem getFirstItem() {
        if (this.items.isEmpty()) {
            return null;
        }
        return (MediaItem) this.items.get(0);
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * With three items, successive calls return items 0, 1 and 2, then null. The index stays at 3.
     */
    public MediaItem nextItem() {
        if (this.currentIndex > this.items.size() - 1) {
            return null;
        }
        MediaItem item = (MediaItem) this.items.get(this.currentIndex);
        ++this.currentIndex;
        return item;
    }

    public void resetIndex() {
        this.currentIndex = 0;
    }

    public int size() {
        return this.items.size();
    }

    final void parseItems(String itemNames) {
        // StringTokenizer drops empty tokens, so "a,,b" yields two names, but spaces are kept, so
        // " a" is looked up with its space. A null string throws NullPointerException.
        StringTokenizer strToken = new StringTokenizer(itemNames, ",", false);
        while (strToken.hasMoreTokens()) {
            String mediaName = strToken.nextToken();
            if (mediaName != null) {
                MediaItem item = PlayListRegistry.getInstance().findPlayItem(mediaName);
                if (item != null) {
                    this.items.add(item);
                    continue;
                }
                Log.engine("invalid playlist name: " + mediaName);
            }
        }
    }
}
