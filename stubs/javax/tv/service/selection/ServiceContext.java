/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.service.selection). Only the members the disc application calls. */
package javax.tv.service.selection;

/** The environment in which a service (a title) is presented. */
public interface ServiceContext {
    /** Stops the presentation of the current service. */
    void stop();
}
