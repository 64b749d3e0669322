/*
 * Starts a title by id through BlurayHelper, always passing autoStart as true.
 */
package unnamed;

import javax.tv.xlet.XletContext;

/** Starts the given title when run. */
public class LaunchAction extends AbstractTimedListener
{
    private final int id;
    private final boolean autoStart;
    private final XletContext context;

    public LaunchAction(int id)
    {
        this.id = id;
        autoStart = true;
        context = null;
    }

    public LaunchAction(int id, XletContext ctx)
    {
        this.id = id;
        autoStart = true;
        this.context = ctx;
    }

    @Override
    public void start()
    {
        XletContext ctx = context;
        // With no context given at construction, the AppContext context is looked up when start
        // runs, not when the action is built.
        if (ctx == null) { ctx = AppContext.getAppContext(); }
        BlurayHelper.startTitle(ctx, id, autoStart);
    }
}
