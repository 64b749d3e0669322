/*
 * Stand-in for the Blu-ray player's BD-J platform (org.davic.media). Only the members the disc application calls.
 * Loading this class registers the player's JMF package prefix "player" (in memory, nothing committed), so that
 * javax.media.Manager.createPlayer finds player.media.protocol.bd.DataSource for bd:// locators and
 * player.media.content.video.bd.Handler (a player.BdPlayer) for their content.
 */
package org.davic.media;

import java.util.Vector;

import javax.media.PackageManager;
import javax.tv.locator.Locator;

public class MediaLocator extends javax.media.MediaLocator {
    static final String PREFIX = "player";

    static {
        Vector protocols = PackageManager.getProtocolPrefixList();
        if (!protocols.contains(PREFIX)) {
            protocols.addElement(PREFIX);
            PackageManager.setProtocolPrefixList(protocols);
        }
        Vector contents = PackageManager.getContentPrefixList();
        if (!contents.contains(PREFIX)) {
            contents.addElement(PREFIX);
            PackageManager.setContentPrefixList(contents);
        }
    }

    public MediaLocator(Locator locator) {
        super(locator.toExternalForm());
    }
}
