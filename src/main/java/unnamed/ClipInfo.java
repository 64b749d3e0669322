/*
 * Turns a 64-bit user operation mask into readable text: getDescription walks the OPERATIONS table
 * and, for each entry i, tests bit 63 - i of mask, so the table is read from the most significant
 * bit down.
 */
package unnamed;

/**
 * The user operation mask table of a playlist or play item (64 bits):
 * each set bit locks a user operation out.
 */
public class ClipInfo {

    /**
     * Entry i names bit 63 - i; null entries are never reported even if their bit is set, and with
     * 34 entries the low 30 bits of the mask are never looked at.
     */
    static final String[] OPERATIONS = {
        "Menu Call", "Title Search", "Chapter Search", "Time Search",
        "Skip To Next Point", "Skip Back To Previous Point", null, "Stop", "Pause On",
        null, "Still Off", "Forward Play", "Backward Play", "Resume",
        "Move Up Selected Button", "Move Down Selected Button", "Move Left Selected Button",
        "Move Right Selected Button", "Select Button", "Activate Button",
        "Select And Activate Button", "Primary Audio Stream Number Change", null,
        "Angle Number Change", "Popup On", "Popup Off", "PG TextST Enable Disable",
        "PG TextST Stream Number Change", "Secondary Video Enable Disable",
        "Secondary Video Stream Number Change", "Secondary Audio Enable Disable",
        "Secondary Audio Stream Number Change", null, "PiP PG TextST Stream Number Change"
    };

    private final MplsParser owner;
    public final long mask;

    public ClipInfo(MplsParser owner, long mask) {
        this.owner = owner;
        this.mask = mask;
    }

    /** The locked-out operations, in table order, or "None". */
    public String getDescription() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < OPERATIONS.length; i++) {
            // Example: mask 0x8100000000000000L sets bits 63 and 56, which are entries 0 and 7,
            // giving "Menu Call, Stop".
            if (OPERATIONS[i] != null && ((mask >>> (63 - i)) & 1) == 1) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(OPERATIONS[i]);
            }
        }
        // An empty buffer means no named bit was set, which includes a zero mask.
        return sb.length() > 0 ? sb.toString() : "None";
    }
}
