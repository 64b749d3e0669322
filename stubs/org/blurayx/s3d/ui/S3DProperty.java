/* Stand-in for the Blu-ray player's BD-J platform (org.blurayx.s3d.ui). Only the members the disc application calls. */
package org.blurayx.s3d.ui;

/** The stereoscopic layout of a plane, the value of the S3D templates' preference 17. */
public final class S3DProperty {
    /** One plane: 2D (or one plane shown with an offset). */
    public static final S3DProperty ONE_PLANE = new S3DProperty("ONE_PLANE");
    /** Two planes: left and right eye. */
    public static final S3DProperty TWO_PLANES = new S3DProperty("TWO_PLANES");

    private final String name;

    private S3DProperty(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
