package unnamed;

/**
 * An automator command: name="screenshot" value="file" writes a BMP of the
 * screen, name="complete" completes the stage, name="psr" value="n" label="..."
 * writes a player register's value to the report.
 */
public class CommandStep implements TestCommand {

    String name;
    String value;
    String label;

    public void load(ConfigNode element) {
        name = element.getString("name");
        value = element.getString("value");
        label = element.getString("label");
    }

    public void apply() {
        TestAutomator automator = TestAutomator.getInstance();
        if ("screenshot".equalsIgnoreCase(name)) {
            automator.captureScreenshot(value);
        } else if ("complete".equalsIgnoreCase(name)) {
            automator.completeStage();
        } else if ("psr".equalsIgnoreCase(name)) {
            automator.writeLabeledValue(label, automator.parseMappedInt(value));
        } else {
            Log.warn("unknown automator command: " + name);
        }
    }
}
