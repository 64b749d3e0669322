/*
 * Declares no members of its own; it only extends StateHandler.
 */
package unnamed;

public interface InputListener extends StateHandler {
    
}
