package unnamed;

/** Runnable that runs the sandbox engine loop. */
class EngineRunner implements Runnable
{
  public void run()
  {
    // The loop runs on the thread that runs this. run returns when runLoop does.
    SandboxEngine.runLoop(); 
  }
}
