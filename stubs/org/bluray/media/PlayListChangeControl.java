/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.media). Only the members the disc application calls. */
package org.bluray.media;

import javax.media.Control;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends Control {
    public void selectPlayList(BDLocator locator);

    public BDLocator getCurrentPlayList();
}
