/*
 * Shared registry of MediaItem entries built from the "playlist" children of a config node, along
 * with the disc name and id taken from a "disc" child. getInstance creates the registry on first
 * use. load wraps parseXml so that failures are logged and reported as false. Both lookups scan
 * the list in insertion order and return the first match, or log and return null when nothing
 * matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class PlayListRegistry
{
    private static PlayListRegistry instance = null;

    private String discName;
    private String discId;

    /**
     * Entries are appended on every parse and never removed, so loading twice duplicates them and
     * lookups return the earlier copy.
     */
    private final ArrayList playLists = new ArrayList();

    private void addPlayList(MediaItem ip)
    {
        playLists.add(ip);
    }

    private PlayListRegistry()
    {
    }

    public static PlayListRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new PlayListRegistry();
        }
        return instance;
    }

    /**
     * The match uses equals, so it is exact and case-sensitive, and a null name never matches.
     * When nothing is found, a Throwable is created only so it can be logged with its stack trace,
     * and null is returned.
     */
    public MediaItem findPlayItem(String itemname)
    {
        for (Iterator iterator = playLists.iterator(); iterator.hasNext();)
        {
            MediaItem ip = (MediaItem) iterator.next();
            if (ip != null && ip.name != null && ip.name.equals(itemname))
            {
                return ip;
            }
        }

        try {
          throw new Throwable("cant find playitem: " + itemname);
        }
        catch (Throwable err) {
          Log.logException(err);
          return null;
        }
    }

    public MediaItem findPlayList(int playlistid)
    {
        for (Iterator iterator = playLists.iterator(); iterator
                .hasNext();)
        {

            MediaItem ip = (MediaItem) iterator.next();
            if (ip != null && ip.playListId == playlistid)
            {
                return ip;
            }
        }

        Log.error("cant find playlistid: " + playlistid);
        return null;
    }

    /**
     * Any Throwable from parsing, including one from a missing element, is logged and turned into
     * false.
     */
    public boolean load(ElementWrapper wrapper)
    {
        try
        {
            return parseXml(wrapper.getElement());
        }
        catch (Throwable err)
        {
            Log.logException(err);
        }
        return false;
    }

    /**
     * Children are read in order. Unknown element names are ignored, and a later "disc" element
     * overwrites the name and id of an earlier one.
     */
    public boolean parseXml(ConfigNode root)
    {
        for (int i = 0; i < root.childCount(); i++)
        {
            ConfigNode xmlelement = root.getElement(i);
            if (xmlelement.getName().equals("disc"))
            {
                discName = xmlelement.getStringWithDefault("name", null);
                discId = xmlelement.getStringWithDefault("id", null);
            }
            else if (xmlelement.getName().equals("playlist"))
            {
                String name = xmlelement.getStringWithDefault("name", null);
                String id = xmlelement.getStringWithDefault("id", null);
                String presentation = xmlelement.getStringWithDefault("presentation", null);
                int width = xmlelement.getInt("width", 0);
                int height = xmlelement.getInt("height", 0);
                String aspect = xmlelement.getStringWithDefault("aspect", null);
                int frameRate = xmlelement.getInt("framerate", 0);
                int durationMs = xmlelement.getInt("duration_ms", 0);
                // The playitems count is read but its value is discarded.
                xmlelement.getInt("playitems", 0);
                String angles = xmlelement.getStringWithDefault("angles", null);
                String audio = xmlelement.getStringWithDefault("aud", null);
                String subtitles = xmlelement.getStringWithDefault("sub", null);
                String chapters = xmlelement.getStringWithDefault("chapters", null);
                // These three use getString without a default, unlike the surrounding attributes.
                String forcedSub = xmlelement.getString("forced_sub");
                String commAudio = xmlelement.getString("comm_aud");
                String commSub = xmlelement.getString("comm_sub");
                String menu = xmlelement.getStringWithDefault("menu", null);
                String listener = xmlelement.getStringWithDefault("listener", null);
                int gallery = xmlelement.getInt("gallery", 0);
                // Defaults when an attribute is absent: popup true, timeline true, original 1, vam
                // false, and 0 for the numeric sizes and timings.
                boolean popup = xmlelement.getBoolean("popup", true);
                int original = xmlelement.getInt("original", 1);
                boolean vam = xmlelement.getBoolean("vam", false);
                boolean timeline = xmlelement.getBoolean("timeline", true);
                addPlayList(new MediaItem(name, id, presentation, aspect, angles, audio, subtitles, chapters, forcedSub, commAudio, commSub, menu, listener, frameRate, durationMs, width,
                        height, gallery, popup, timeline, original, vam, xmlelement.getAttributes()));
            }
        }
        // Returns true only when a disc name and id were seen and the list holds at least one
        // entry, counting entries from earlier loads.
        return discName != null && discId != null && playLists.size() > 0;
    }

}
