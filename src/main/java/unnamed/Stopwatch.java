package unnamed;

/** Ticked by the engine: started once, then updated every frame. */
public interface Stopwatch {
    public void start();

    /**
     * No time is passed in, so each implementation measures time itself.
     */
    public void update();
}
