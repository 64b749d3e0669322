/*
 * Timed action that moves focus when started, either to a node passed in directly or to one looked
 * up by id in GuidRegistry. A direct node takes priority over an id. A failed lookup is logged,
 * and with neither set, start does nothing.
 */
package unnamed;

public class SetFocusAction extends AbstractTimedListener
{

	private final String focusId;
	private final UiNode node;

	public SetFocusAction()
	{
		focusId = null;
		node = null;
	}

	public SetFocusAction(String focus)
	{
		focusId = focus;
		node = null;
	}

	public SetFocusAction(UiNode button, int n)
	{
		focusId = null;
		node = button;
	}

	public void start()
	{

		if (node != null)
			node.requestFocus();

		else if (focusId != null)
		{
			UiNode found = GuidRegistry.find(focusId);
			if (found != null)
				found.requestFocus();
			else
			{
				Log.error((new StringBuffer()).append("set focus to node(")
						.append(focusId).append(") failed.").toString());
			}
		}
	}
}
