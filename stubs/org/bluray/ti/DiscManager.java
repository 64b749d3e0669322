/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti). Only the members the disc application calls. */
package org.bluray.ti;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Knows the disc in the player: the disc folder named by system property "bluray.vfs.root",
 * whose CERTIFICATE/id.bdmv ("BDID" file: organization id at byte 40, 16-byte disc id at 44)
 * gives the disc id.
 */
public class DiscManager {
    private static final DiscManager INSTANCE = new DiscManager();

    private DiscManager() {
    }

    public static DiscManager getDiscManager() {
        return INSTANCE;
    }

    /** The disc in the player, or null if there is none (no disc folder or no readable id.bdmv). */
    public Disc getCurrentDisc() {
        String root = System.getProperty("bluray.vfs.root");
        if (root == null) {
            return null;
        }
        File f = new File(root, "CERTIFICATE" + File.separator + "id.bdmv");
        try {
            RandomAccessFile in = new RandomAccessFile(f, "r");
            try {
                byte[] magic = new byte[4];
                in.readFully(magic);
                if (!"BDID".equals(new String(magic, "US-ASCII"))) {
                    return null;
                }
                byte[] id = new byte[16];
                in.seek(44);
                in.readFully(id);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < id.length; i++) {
                    sb.append(Character.forDigit((id[i] >> 4) & 15, 16));
                    sb.append(Character.forDigit(id[i] & 15, 16));
                }
                return new Disc(sb.toString());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
