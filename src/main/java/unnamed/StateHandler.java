/*
 * Contract for objects that load (returning a boolean), release, and report an integer size.
 */
package unnamed;

public interface StateHandler
{
    public boolean load();

    public void release();

    public int getSize();
}
