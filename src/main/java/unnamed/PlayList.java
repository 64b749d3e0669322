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

    public PlayList(String name2, String items2) {
        this.name = name2;
        this.items = new ArrayList();
        this.currentIndex = 0;
        parseItems(items2);
    }

    public PlayList(String items2) {
        this.name = items2;
        this.items = new ArrayList();
        this.currentIndex = 0;
        parseItems(items2);
    }

    public String getName() {
        return name;
    }

    public String toString() {
        String all_items = "";
        for (int i = 0; i < size(); ++i) {
            MediaItem item = getItem(i);
            all_items = all_items + (item != null ? item.toString() : "null");
        }
        return "PlayList(" + all_items + ")";
    }

    public void addItem(MediaItem item) {
        this.items.add(item);
    }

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

    final void parseItems(String items2) {
        StringTokenizer strToken = new StringTokenizer(items2, ",", false);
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
