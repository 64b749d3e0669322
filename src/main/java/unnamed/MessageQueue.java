/*
 * Lock-guarded list shared between threads. Producers add objects one at a time, and a consumer
 * takes them all at once with drain, which copies and empties the list under the same lock so each
 * item is returned exactly once.
 */
package unnamed;

import java.util.ArrayList;

public class MessageQueue
{

	private final Object lock;
	private final ArrayList items;

	public MessageQueue()
	{
		lock = new Object();
		items = new ArrayList();
	}

	public void add(Object action)
	{
		synchronized (lock)
		{
			items.add(action);
		}
	}

	public Object[] drain()
	{
		synchronized (lock)
		{
			if (items.isEmpty())
			{
				return new Object[0];
			} else
			{
				Object data[] = items.toArray();
				items.clear();
				return data;
			}
		}
	}

	public void clear()
	{
		synchronized (lock)
		{
			items.clear();
			return;
		}
	}
}
