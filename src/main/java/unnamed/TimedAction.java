/*
 * Base for timed actions whose work goes in runTask. start calls it and logs any Throwable instead
 * of passing it to the caller.
 */
package unnamed;

public abstract class TimedAction extends AbstractTimedListener
{
	public TimedAction()
	{
	}

	public abstract void runTask();

	public void start()
	{
		try
		{
			runTask();
		} catch (Throwable t)
		{
			Log.logException(t);
		}
	}
}
