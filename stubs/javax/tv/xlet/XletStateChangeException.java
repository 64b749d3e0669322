/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.xlet). Only the members the disc application calls. */
package javax.tv.xlet;

/** Thrown by an xlet that cannot make the state change asked of it. */
public class XletStateChangeException extends Exception {
    public XletStateChangeException() {
    }

    public XletStateChangeException(String message) {
        super(message);
    }
}
