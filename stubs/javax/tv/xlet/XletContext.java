/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.xlet). Only the members the disc application calls. */
package javax.tv.xlet;

/** What the player tells a running xlet about itself (its properties, e.g. "dvb.org.id", "dvb.app.id"). */
public interface XletContext {
    Object getXletProperty(String key);
}
