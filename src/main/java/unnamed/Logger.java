/*
 * Static log(String) entry point; its empty body gives each call no effect.
 */
package unnamed;

public class Logger {


    public static void log(String msg)
    {

    }

}
