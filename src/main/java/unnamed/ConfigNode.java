/*
 * A configuration tree node with a name, an ordered list of name-value attributes and a list of
 * child items. Lookups scan the attributes in insertion order and compare names without regard to
 * case, so the first match wins and a later duplicate added by putAttribute is never read. The
 * typed getters build on getString and return the caller's default when the attribute is absent.
 * Values that fail to parse are left to NumberUtil's parsers, which get the same default. Children
 * are stored as ConfigItem and cast to whatever type the chosen accessor returns.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigNode extends ListenerHolder implements Preferences {
    final String TRUE_VALUE = "true";
    final String FALSE_VALUE = "false";
    
    ArrayList attributes;
    ArrayList children;
    String name;
    
    public ConfigNode(String name, ConfigNode parent) {
        attributes = new ArrayList();
        children = new ArrayList();
        this.name = "";
        this.name = name;
        // parent is inherited from ListenerHolder.
        super.parent = parent;
    }
    
    /**
     * Type code 1. getText treats a first child of type 3 as this node's text.
     */
    public short getType() {
        return 1;
    }
    
    public void addChild(ConfigItem item) {
        children.add(item);
    }

    public boolean containsKey(String attribute) {
        for(Iterator iterator = attributes.iterator(); iterator.hasNext();) {
            NameValuePair nvp = (NameValuePair)iterator.next();
            if(nvp.name.equalsIgnoreCase(attribute)) {
                return true;
            }
        }
        return false;
    }
    
    public String getString(String attribute) {
        for(Iterator iterator = attributes.iterator(); iterator.hasNext();) {
            NameValuePair nvp = (NameValuePair)iterator.next();
            if(nvp.name.equalsIgnoreCase(attribute)) {
                return nvp.value;
            }
        }
        return null;
    }
    
    public String getStringWithDefault(String attribute, String defaultValue) {
        for(Iterator iterator = attributes.iterator(); iterator.hasNext();) {
            NameValuePair nvp = (NameValuePair)iterator.next();
            if(nvp.name.equalsIgnoreCase(attribute)) {
                return nvp.value;
            }
        }
        return defaultValue;
    }     
    
    public Color getColor(String attribute, Color defaultValue) {
        String value = getString(attribute);
        if(value == null) {
            return defaultValue;
        }
        return NumberUtil.parseColor(value, defaultValue);
    }
    
    public boolean getBoolean(String attribute, boolean defaultValue) {
        String value = getString(attribute);
        if(value == null) {
            return defaultValue;
        }
        // Any value other than "true" in some letter case, such as "yes" or "1", reads as false.
        return value.equalsIgnoreCase(TRUE_VALUE);
    }
    
    public short getShort(String attribute, short defaultValue) {
        String value = getString(attribute);
        if(value == null) {
            return defaultValue;
        }
        // The result is narrowed to short, so out-of-range values wrap. For example, 40000 becomes
        // -25536.
        return (short)NumberUtil.parseInt(value, defaultValue);
    }
    
    public int getInt(String attribute, int defaultValue) {
        String value = getString(attribute);
        if(value == null) {
            return defaultValue;
        }
        return NumberUtil.parseInt(value, defaultValue);
    }
    
    public float getFloat(String attribute, float defaultValue) {
        String value = getString(attribute);
        if(value == null) {
            return defaultValue;
        }
        return NumberUtil.parseFloat(value, defaultValue);
    }
    
    public List getAttributes() {
        // Returns the live list, so any change a caller makes alters this node.
        return attributes;
    }

    public int childCount() {
        return children.size();
    }
    
    public ConfigItem getChild(int index) {
        return (ConfigItem) children.get(index);
    }
    
    /**
     * Throws ClassCastException if the child at index is not a ConfigNode.
     */
    public ConfigNode getElement(int index) {
        return (ConfigNode) children.get(index);
    }

    public String getText() {
        // Returns an empty string when there are no children or the first child is not type 3.
        // Otherwise it returns that child's label.
        if(childCount() == 0 || getChild(0).getType() != 3) {
            return "";
        }
        return getNode(0).getLabel();
    }
    
    public LabelComponent getNode(int index) {
        return (LabelComponent) children.get(index);
    }
    
    public String getName() {
        return name;
    }
    
    public void putAttribute(String name, String value) {
        // Appends without replacing, so lookups still return an existing name's first value.
        attributes.add(new NameValuePair(this, name, value));
    }
}
