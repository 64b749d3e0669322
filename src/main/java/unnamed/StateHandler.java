package unnamed;

public interface StateHandler
{
    public boolean isDone();

    public void advance();

    public int getIndex();
}
