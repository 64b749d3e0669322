package unnamed;

public class GeometryUtils
{
  /** Returns the distance between two components. */  
  public static double distance(Component2 a, Component2 b)
  {
    double dx = b.getAbsoluteX() - a.getAbsoluteX();
    double dy = b.getAbsoluteY() - a.getAbsoluteY();
    return Math.sqrt(dx*dx + dy*dy);
  }  
}
