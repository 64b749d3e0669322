package unnamed;

/** One command of a test automator state. */
public interface TestCommand {
    public void load(ConfigNode element);

    public void apply();
}
