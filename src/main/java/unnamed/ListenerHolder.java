/*
 * An abstract ConfigItem that stores the parent ConfigItem given through setParent.
 */
package unnamed;

public abstract class ListenerHolder implements ConfigItem {
	ConfigItem parent;
	public void setParent(ConfigItem parent) {
		this.parent = parent;
	}

}
