/* Stand-in for the Blu-ray player's BD-J platform (org.blurayx.s3d.ui). Only the members the disc application calls. */
package org.blurayx.s3d.ui;

import org.havi.ui.HVideoConfigTemplate;

/** A video template that may ask for an S3DProperty (preference 17). */
public class HVideoConfigTemplateS3D extends HVideoConfigTemplate {
    public HVideoConfigTemplateS3D() {
    }
}
