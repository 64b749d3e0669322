/*
 * Wraps a ConfigNode as a ConfigItem whose getType returns 9.
 */
package unnamed;

public class ElementWrapper implements ConfigItem
{
    ConfigNode element;

    public ElementWrapper(ConfigNode element)
    {
        this.element = element;
    }

    public short getType()
    {
        return 9;
    }

    public ConfigNode getElement()
    {
        return element;
    }
}
