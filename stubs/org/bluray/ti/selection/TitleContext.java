/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti.selection). Only the members the disc application calls. */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

/** The service context that presents titles. */
public interface TitleContext extends ServiceContext {
    /**
     * Selects a title. If it is already the current title, it is started again only if
     * {@code restart} is true.
     */
    void start(Title title, boolean restart);
}
