package unnamed;

public interface Resource
{
    public boolean load();

    public void release();

    public int getSize();
}
