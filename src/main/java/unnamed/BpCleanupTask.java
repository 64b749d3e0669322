package unnamed;

/** Runnable that runs the sandbox engine loop. */
class BpCleanupTask implements Runnable
{
  public void run()
  {
    SandboxEngine.runLoop(); 
  }
}
