package unnamed;

/**
 * One stream entry of a play item.
 */
public class StreamInfo {
    private final MplsParser owner;
    public String language;
    /**
     * streamId and streamType are not set by the constructor and must be filled in later.
     */
    public int streamId;
    public byte streamType;

    public StreamInfo(MplsParser owner, String language) {
        this.owner = owner;
        this.language = language;
    }
}
