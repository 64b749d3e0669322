package unnamed;

public class ElementWrapper implements ConfigItem
{
    XmlElement element;

    public ElementWrapper(XmlElement element)
    {
        this.element = element;
    }

    public short getKind()
    {
        return 9;
    }

    public XmlElement getElement()
    {
        return element;
    }
}
