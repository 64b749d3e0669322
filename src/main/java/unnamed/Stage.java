package unnamed;

import java.util.ArrayList;

/**
 * One stage of the test automator: the player settings it tests and its states.
 */
class Stage {
    private final TestAutomator owner;
    public String name;
    public String menuLang;
    public String audioLang;
    public String subLang;
    public String region;
    public String parental;
    public String country;
    public final ArrayList states = new ArrayList();

    Stage(TestAutomator owner) {
        this.owner = owner;
    }
}
