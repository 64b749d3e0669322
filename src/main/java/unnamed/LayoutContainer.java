/*
 * A UI node that holds children, arranges them through an optional Layout and turns child
 * positions from absolute into relative. initialize applies the layout, then initializes nested
 * containers recursively, then calls the updateChildren hook. onUpdate fixes this container's
 * bounds and then updates every child. Nested containers are skipped when child positions are
 * shifted, because their own onUpdate converts their bounds.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

public class LayoutContainer extends UiNode {
	
	protected Layout layout;
	private boolean autoLayout = true;

	public LayoutContainer() {
	}
	
	public void loadAttributes(Preferences p) {
		// An absent or unknown layout name keeps the current layout, because the current layout is
		// passed as the default.
		layout = Layout.fromName(p.getStringWithDefault("layout", null), layout);
		super.loadAttributes(p);
	}
	
	public void onLayout() {
		if( getChildCount() > 0 ) {
			// The container shrinks to its children's bounds: with children bounds at (100, 50), a
			// child at (120, 60) moves to (20, 10).
			Rectangle childrenBounds = getChildrenBounds();
			int x = childrenBounds.x;
			int y = childrenBounds.y;
			int w = childrenBounds.width;
			int h = childrenBounds.height;
			for( int i = 0; i < getChildCount(); ++i ) {
				UiNode child = getChild(i);
				if( child instanceof LayoutContainer )
					continue;
				child.setLocation(child.getX()-x, child.getY()-y);
			}
			setBoundsRelative(x, y, w, h);
		}
	}
	
	public void onUpdate() {
		// Empty bounds at the origin mean no size was set, so the bounds are derived from the
		// children.
		if( bounds.isEmpty() && bounds.x == 0 && bounds.y == 0 )
			onLayout();
		else {
			// convert bounds to relative location
			if( getParent() != null ) {
				bounds.x = bounds.x - getParent().getAbsoluteX();
				bounds.y = bounds.y - getParent().getAbsoluteY();
			}
			
			// convert child locations to relative 
			for( int i = 0; i < getChildCount(); ++i ) {
				UiNode child = getChild(i);
				if( child instanceof LayoutContainer )
					continue;
				child.setLocation(child.getX()-getAbsoluteX(), child.getY()-getAbsoluteY());
			}
		}

		// process child updates
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode child = getChild(i);
			child.onUpdate();
		}
	}

	public void applyLayout() {
		if( layout != null ) {
			markDirty();
			layout.apply(this);
			markDirty();
		}
	}
	
	// get all ThemedLabel children
	public ArrayList getItemChildren() {
		ArrayList items = new ArrayList();
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode child = getChild(i);
			if( child instanceof ThemedLabel ) {
				items.add(child);
			}
		}
		return items;
	}

	// get all enabled ThemedLabel children
	public ArrayList getEnabledItems() {
		ArrayList items = new ArrayList();
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode child = getChild(i);
			// Here "enabled" means visible.
			if( child.isVisible() && child instanceof ThemedLabel ) {
				items.add(child);
			}
		}
		return items;
	}

	public ThemedLabel[] getItemArray() {
		ArrayList children = getItemChildren();
		if( children.isEmpty() )
			return new ThemedLabel[0];
		return (ThemedLabel[])children.toArray(new ThemedLabel[children.size()]);
	}
	
	public void updateChildren() {
	}
	
	public final void initialize() {
		// Order matters: this layout runs before nested containers initialize, and the
		// updateChildren hook runs last.
		applyLayout();
		initChildren();
		updateChildren();
	}
	
	private void initChildren() {
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode c = getChild(i);
			if( c instanceof LayoutContainer )
				((LayoutContainer)c).initialize();
		}
	}
	
	public void resetChildren() {
		// Hides this container and then recurses, so every nested container is hidden too; other
		// children are not touched.
		setVisible(false);
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode c = getChild(i);
			if( c instanceof LayoutContainer )
				((LayoutContainer)c).resetChildren();
		}
	}
	
	public void refreshChildren() {
		for( int i = 0; i < getChildCount(); ++i ) {
			UiNode c = getChild(i);
			// Unlike resetChildren, this leaves the container itself visible and hides only nested
			// containers.
			if( c instanceof LayoutContainer )
				((LayoutContainer)c).resetChildren();
		}
	}

	public void handleKeyEvent(KeyEvent e) {
		super.handleKeyEvent(e);
	}

	public void paintSelf(Graphics g) {
		// A debug aid: when graphics logging is on, this covers the container's scaled area with
		// half-transparent red.
		if( Log.isGraphicsEnabled() ) {
			g.setColor(new Color(255, 0, 0, 128));
			g.fillRect(getAbsoluteX(), getAbsoluteY(), getScaledWidth(), getScaledHeight());
		}
	}
	
	public void refresh() {
	}
}
