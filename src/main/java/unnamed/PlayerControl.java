/*
 * Contract for a control that is started, updated with a time delta, polled for completion and
 * finished.
 */
package unnamed;

public interface PlayerControl
{

	public abstract void start();

	public abstract void update(long delta);

	public abstract boolean isFinished();

	public abstract void finish();
}
