/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

import javax.tv.locator.Locator;
import javax.tv.service.Service;

import org.bluray.net.BDLocator;

/** A title of the disc, named by its bd://...TITLE:n locator. */
public class Title implements Service {
    private final BDLocator locator;

    public Title(BDLocator locator) {
        this.locator = locator;
    }

    public Locator getLocator() {
        return locator;
    }

    public String toString() {
        return "Title " + locator.getTitleNumber();
    }
}
