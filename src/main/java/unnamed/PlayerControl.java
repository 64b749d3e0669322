package unnamed;

public interface PlayerControl
{

	public abstract void stop();

	public abstract void seek(long pos);

	public abstract boolean isPlaying();

	public abstract void resume();
}
