/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.xlet). Only the members the disc application calls. */
package javax.tv.xlet;

/** An application the player loads, initialises, starts, pauses and destroys. */
public interface Xlet {
    void initXlet(XletContext ctx) throws XletStateChangeException;

    void startXlet() throws XletStateChangeException;

    void pauseXlet();

    void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
