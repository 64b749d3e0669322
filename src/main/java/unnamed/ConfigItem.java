package unnamed;

/** A node of a parsed document: 1 element, 3 text, 9 document. */
public interface ConfigItem {
    public short getType();
}
