/*
 * Holds a name and an untyped list of commands, tied to the TestAutomator that created it.
 */
package unnamed;

import java.util.ArrayList;

class ItemHolder {

    private final TestAutomator owner;
    public ArrayList commands;
    public String name;

    ItemHolder(TestAutomator owner) {
        this.owner = owner;
        commands = new ArrayList();
    }
}
