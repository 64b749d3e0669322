/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.service). Only the members the disc application calls. */
package javax.tv.service;

import javax.tv.locator.Locator;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;

/** Finds services by locator: a bd://...TITLE:n locator gives title n. */
public class SIManager {
    private SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** @throws IllegalArgumentException if the locator names no title (0..999, or 65535 for first play) */
    public Service getService(Locator locator) {
        if (!(locator instanceof BDLocator)) {
            throw new IllegalArgumentException("not a BD locator: " + locator);
        }
        BDLocator bd = (BDLocator) locator;
        int n = bd.getTitleNumber();
        if (n < 0 || (n > 999 && n != 0xFFFF)) {
            throw new IllegalArgumentException("no title in locator: " + locator.toExternalForm());
        }
        return new Title(bd);
    }
}
