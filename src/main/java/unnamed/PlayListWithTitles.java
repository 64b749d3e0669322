/*
 * A playlist that gives each item index a playback title number. The titles come from a
 * comma-separated list or are one default title per item. getTitle reads the title at the
 * playlist's current index and returns the main title when the lookup fails or the index is past
 * the list. A title list shorter than the item list therefore leaves the later items on the main
 * title.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PlayListWithTitles extends PlayList {
    private final ArrayList titles;
    
    public PlayListWithTitles(String itemNames, String titleList) {
        super(itemNames);
        titles = new ArrayList();
        parseTitles(titleList);
    }

    public PlayListWithTitles(String itemNames, int defaultTitle) {
        super(itemNames);
        titles = new ArrayList();
        fillTitles(defaultTitle);
    }
    
    public PlayListWithTitles(String itemNames) {
        super(itemNames);
        titles = new ArrayList();
        fillTitles(MenuSettings.mainTitle);
    }

    final void fillTitles(int defaultTitle) {
        // Adds one entry for each item present at construction.
        for(int i = 0; i < size(); ++i) {
            titles.add(new Integer(defaultTitle));
        }
    }
    
    final void parseTitles(String titleList) {
        // StringTokenizer skips empty fields, so "1,,3" yields two titles, not three.
        StringTokenizer tokenizer = new StringTokenizer(titleList, ",", false);
        while(tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if(token == null) {
                continue;
            }
            // A token that fails to parse, such as " 3" with a space or "x", is logged and stored
            // as the main title, so later indexes stay aligned.
            int title = MenuSettings.mainTitle;
            try {
                title = Integer.parseInt(token);
            }
            catch(NumberFormatException e) {
                Log.error("PlayListWithTitles.initTitles(): " + e.toString());
            }
            titles.add(new Integer(title));
        }
    }


    /**
     * Returns the playback title number for the current index.
     * 
     * @return current playback title for the media item.
     */    
    public int getTitle() {
        int index = getCurrentIndex();
        // For example, with three titles an index of 3 falls through to the logged fallback.
        if(titles.size() > index) {
            try {
                return ((Integer) titles.get(index)).intValue();
            } catch(Exception ex) {
                Log.error("PlayListWithTitles.getTitle(): " + ex.toString());
            }
            return MenuSettings.mainTitle;
        }
        Log.error("PlayListWithTitles.getTitle(): index exceeds list size: " + index);
        return MenuSettings.mainTitle;
    }
    
    public MediaItem getCurrentEntry() {
        // An index past the end gives null instead of an exception.
        if(getCurrentIndex() > size() - 1) {
            return null;
        }
        return getItem(getCurrentIndex());
    }
}
