/*
 * An abstract arrangement applied to a LayoutContainer. fromName maps "horizontal" and "vertical"
 * to concrete layouts and returns the given default otherwise.
 */
package unnamed;

public abstract class Layout {
	abstract void apply(LayoutContainer p);
	
	public static Layout fromName(String layoutName, Layout defaultLayout) {
		if( layoutName == null ) {
			return defaultLayout;
		}
		else if( layoutName.equals("horizontal") ) {
			return new CenteringLayout();
		}
		else if( layoutName.equals("vertical") ) {
			return new VerticalLayout();
		}
		else 
			return defaultLayout;
	}
}
