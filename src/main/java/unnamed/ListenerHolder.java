package unnamed;

public abstract class ListenerHolder implements ConfigItem {
	// forwarding
	ConfigItem listener;
	public void setListener(ConfigItem pane) {
		listener = pane;
	}

}
