/*
 * Holds the clip id, codec id and uoMask of one play item, filled in by MplsParser.
 */
package unnamed;

public class ClipEntry
{
    private final MplsParser owner;

    public String clipId;
    public String codecId;
    public ClipInfo uoMask;

    public ClipEntry(MplsParser mplsParser)
    {
        this.owner = mplsParser;
    }
}
