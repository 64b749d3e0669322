/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A sound clip read from a file. The stand-in has no audio output, so it keeps nothing of the clip. */
public class HSound {
    public HSound() {
    }

    /** Reads the clip. @throws IOException if the file cannot be read */
    public void load(String location) throws IOException {
        Files.readAllBytes(new File(location).toPath());
    }

    /** Plays the loaded clip once; the stand-in has no audio output. */
    public void play() {
    }

    public void dispose() {
    }
}
