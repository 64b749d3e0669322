/*
 * Stand-in for the Blu-ray player's BD-J platform (javax.tv.locator).
 * Only the members the disc application calls.
 */
package javax.tv.locator;

public interface Locator {
    public String toExternalForm();
}
