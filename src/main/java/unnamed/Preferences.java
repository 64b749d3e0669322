/*
 * Read access to keyed settings: a presence check, plain string lookups and typed getters, each
 * typed getter taking a default value.
 */
package unnamed;

import java.awt.Color;

public interface Preferences {
	public boolean containsKey(String key);
	public String getString(String key);
    public String getStringWithDefault(String key,String defaultValue);
	public Color getColor(String key,Color defaultValue);
	public boolean getBoolean(String key,boolean defaultValue);
	public short getShort(String key,short defaultValue);
	public int getInt(String key,int defaultValue);
	public float getFloat(String key,float defaultValue);
}
