/* Stand-in for the Blu-ray player's BD-J platform (org.blurayx.s3d.ui). Only the members the disc application calls. */
package org.blurayx.s3d.ui;

import org.havi.ui.HGraphicsConfigTemplate;

/** A graphics template that may ask for an S3DProperty (preference 17). */
public class HGraphicsConfigTemplateS3D extends HGraphicsConfigTemplate {
    public HGraphicsConfigTemplateS3D() {
    }
}
