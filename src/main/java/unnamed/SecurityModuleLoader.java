/*
 * Lazily provides one XletPlayerHost by instantiating a named class through its no-argument
 * constructor and caching it in a static field.
 */
package unnamed;

public class SecurityModuleLoader
{
    static XletPlayerHost module = null;

    public static XletPlayerHost getModule()
    {
        if (module == null)
        {
            module = loadModule();
        }
        return module;
    }

    /**
     * Any Throwable, such as the class being absent, is only printed, and MediaPlayerHost is used
     * instead.
     */
    private static XletPlayerHost loadModule()
    {
        try
        {
            module = (XletPlayerHost) Class.forName("com.draratro.runtime.security.SecurityCommBDPlus").getConstructor()
                    .newInstance();
            System.out.println("bdplus module loaded.");
        }
        catch (Throwable err)
        {
            System.out.println(new StringBuffer().append("bdplus: ")
                    .append(err.getMessage()).toString());
        }

        if (module == null)
        {
            module = new MediaPlayerHost();
        }
        return module;
    }

}
