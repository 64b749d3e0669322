package unnamed;

public class GeometryUtils
{
  /** Returns the distance between two components. */  
  public static double distance(UiNode a, UiNode b)
  {
    // Absolute positions are used, so components under different parents compare correctly.
    double dx = b.getAbsoluteX() - a.getAbsoluteX();
    double dy = b.getAbsoluteY() - a.getAbsoluteY();
    return Math.sqrt(dx*dx + dy*dy);
  }  
}
