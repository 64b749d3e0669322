/* Stand-in for the Blu-ray player's BD-J platform (org.davic.resources). Only the members the disc application calls. */
package org.davic.resources;

/** Holds a scarce resource (e.g. a screen device) and is asked to give it up. */
public interface ResourceClient {
    boolean requestRelease(ResourceProxy proxy, Object requestData);

    void release(ResourceProxy proxy);

    void notifyRelease(ResourceProxy proxy);
}
