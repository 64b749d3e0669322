/* Stand-in for the Blu-ray player's BD-J platform (org.davic.resources). Only the members the disc application calls. */
package org.davic.resources;

/** A scarce resource, reserved by one client at a time. */
public interface ResourceProxy {
}
