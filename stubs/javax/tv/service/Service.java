/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.service). Only the members the disc application calls. */
package javax.tv.service;

import javax.tv.locator.Locator;

/** Something the player can present; on a Blu-ray disc, a title. */
public interface Service {
    Locator getLocator();
}
