package unnamed;

import java.util.ArrayList;

class ItemHolder {

    private final TestAutomator owner;
    public ArrayList items;
    public String label;

    ItemHolder(TestAutomator owner) {
        this.owner = owner;
        items = new ArrayList();
    }
}
