/*
 * Callback that receives a single float value.
 */
package unnamed;

public interface FloatListener {

	public void onValue(float aValue);

}
