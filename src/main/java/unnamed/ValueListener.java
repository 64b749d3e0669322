/*
 * Callback receiving an index, a level and an enabled state.
 */
package unnamed;

public interface ValueListener {

	public void setIndex(int idx);

	public void setLevel(int level);

	public void setEnabled(boolean ena);

}
