/*
 * Stand-in for the Blu-ray player's BD-J platform (org.bluray.net).
 * A locator of the form bd://[disc.]TITLE:n or bd://[disc.]PLAYLIST:nnnnn,
 * parsed for real; only the members the disc application calls.
 */
package org.bluray.net;

import javax.tv.locator.Locator;

public class BDLocator implements Locator {
    private final String url;
    private int titleNumber = -1;
    private int playListId = -1;

    /**
     * A malformed url throws the unchecked IllegalArgumentException in this stub, while the BD-J
     * BDLocator constructor throws the checked org.davic.net.InvalidLocatorException.
     */
    public BDLocator(String url) {
        if (url == null || !url.startsWith("bd://")) {
            throw new IllegalArgumentException("not a bd:// locator: " + url);
        }
        this.url = url;
        String rest = url.substring(5);
        String[] parts = rest.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.startsWith("TITLE:")) {
                titleNumber = Integer.parseInt(p.substring(6));
            } else if (p.startsWith("PLAYLIST:")) {
                playListId = Integer.parseInt(p.substring(9));
            } else if (p.length() > 0 && !p.matches("[0-9A-Fa-f]+")) {
                throw new IllegalArgumentException("bad bd:// locator: " + url);
            }
        }
    }

    public BDLocator(String disc, int titleNum, int playList) {
        this.titleNumber = titleNum;
        this.playListId = playList;
        StringBuffer sb = new StringBuffer("bd://");
        if (disc != null) {
            sb.append(disc).append('.');
        }
        if (titleNum >= 0) {
            sb.append("TITLE:").append(titleNum);
        }
        if (playList >= 0) {
            if (titleNum >= 0) {
                sb.append('.');
            }
            sb.append("PLAYLIST:").append(pad5(playList));
        }
        this.url = sb.toString();
    }

    private static String pad5(int n) {
        String s = Integer.toString(n);
        while (s.length() < 5) {
            s = "0" + s;
        }
        return s;
    }

    public int getTitleNumber() {
        return titleNumber;
    }

    public int getPlayListId() {
        return playListId;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }
}
