package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

import com.draratro.sandbox.event.UiEventHandler;

/**
 * Tree node whose bounds are offsets from its parent's origin, in the parent's unscaled units.
 * getBounds and the dirty regions use absolute screen coordinates.
 */
public abstract class UiNode implements Paintable {

    protected final Rectangle bounds = new Rectangle();
    private final ArrayList children = new ArrayList();
    private final HashMap bindings = new HashMap();

    private String id = null;
    private String tag = null;

    private UiNode parent = null;

    private boolean visible = true;
    private float scale = 1;
    private float opacity = 1;

    private boolean clip = false;
    private InsetsRect clipInsets = null;

    private Attributes attributes = null;

    public final String toString() {
        return "[UINode '" + id + "']";
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * The offset is scaled by the parent's absolute scale, not by this node's: x 100 under a
     * parent at 0.5 gives 50.
     */
    public final int getX() {
        if (parent != null) {
            return (int) (bounds.x * parent.getAbsoluteScale());
        }
        return bounds.x;
    }

    public final int getY() {
        if (parent != null) {
            return (int) (bounds.y * parent.getAbsoluteScale());
        }
        return bounds.y;
    }

    public final int getAbsoluteX() {
        if (parent != null) {
            return getX() + parent.getAbsoluteX();
        }
        return getX();
    }

    public final int getAbsoluteY() {
        if (parent != null) {
            return getY() + parent.getAbsoluteY();
        }
        return getY();
    }

    /**
     * Product of the scales up the chain: 0.5 inside a node at 2 gives 1.
     */
    public final float getAbsoluteScale() {
        if (parent != null) {
            return scale * parent.getAbsoluteScale();
        }
        return scale;
    }

    /**
     * Truncates toward zero: width 101 at scale 0.5 gives 50.
     */
    public final int getScaledWidth() {
        float scaleFactor = getAbsoluteScale();
        if (scaleFactor != 1) {
            return (int) (bounds.width * scaleFactor);
        }
        return bounds.width;
    }

    public final int getScaledHeight() {
        float scaleFactor = getAbsoluteScale();
        if (scaleFactor != 1) {
            return (int) (bounds.height * scaleFactor);
        }
        return bounds.height;
    }

    public final String getTag() {
        return tag;
    }

    public final int getChildCount() {
        return children.size();
    }

    public final UiNode getChild(int index) {
        return (UiNode)children.get(index);
    }

    /**
     * Returns a copy, so callbacks that add children do not disturb the caller's loop.
     */
    public final UiNode[] getChildren() {
        return (UiNode[]) children.toArray(new UiNode[children.size()]);
    }

    public final UiNode getParent() {
        return parent;
    }

    public final boolean isFocused() {
        return this.hasFocus();
    }

    public final boolean hasFocus() {
        return AppContext.getFocused() == this;
    }

    public final void requestFocus() {
        takeFocus();
    }

    public final void takeFocus() {
        AppContext.setFocused(this);
    }

    /**
     * Means overlapping the current dirty region, not the screen. paint still visits the children
     * of a node that fails this test.
     */
    public final boolean isOnScreen() {
        return SceneManager.getDirtyRegion().intersects(getBounds());
    }

    /**
     * No-op when unchanged. markDirty covers this node's own area even when hiding, since it does
     * not test its own flag. onShow or onHide then reaches only descendants that are themselves
     * visible.
     */
    public void setVisible(boolean visible) {

        if (visible == this.visible) {
            return;
        }

        this.visible = visible;
        if (id != null) {
            Log.log(this + (visible ? " visible" : " hidden"));
        }

        markDirty();

        if (this.visible) {
            onShow();
            showAll(getChildren());
        }
        else {
            onHide();
            hideAll(getChildren());
        }
    }

    /**
     * Only walks to the root; a subclass must override this to react.
     */
    public void notifyParent() {
        if (getParent() != null) {
            getParent().notifyParent();
        }
    }

    /**
     * Recursion stops at a hidden node, so its whole subtree is skipped.
     */
    public static void showAll(UiNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            UiNode node = nodes[i];
            if (node.visible) {
                node.onShow();
                showAll(node.getChildren());
            }
        }
    }

    public static void hideAll(UiNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            UiNode node = nodes[i];
            if (node.visible) {
                node.onHide();
                hideAll(node.getChildren());
            }
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        markDirty();
    }

    public void onAttach() {
    }

    public void onLoad() {
    }


    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Indicates whether or not this control accepts the ENTER key.
     *
     * @return False by default.
     */
    public boolean consumesEnter() { return false; }
    public boolean consumesDown() { return false; }
    public boolean consumesUp() { return false; }
    public boolean consumesLeft() { return false; }
    public boolean consumesRight() { return false; }
    public boolean consumesBack() { return false; }
    public boolean consumesCtrl() { return false; }
    public boolean consumesAlt() { return false; }
    public boolean consumesShift() { return false; }
    public boolean consumesMeta() { return false; }

    /**
     * Only the first modifier found down, in the order Ctrl, Alt, Shift, Meta, is offered to its
     * consumes method.
     */
    public void handleKeyEvent(KeyEvent ke) {

        if (ke.hasModifiers()) {

            if (ke.isCtrlDown()) {
                if (consumesCtrl()) {
                    return;
                }
            }
            else if (ke.isAltDown()) {
                if (consumesAlt()) {
                    return;
                }
            }
            else if (ke.isShiftDown()) {
                if (consumesShift()) {
                    return;
                }
            }
            else if (ke.isMetaDown()) {
                if (consumesMeta()) {
                    return;
                }
            }
        }

        // A key whose consumes method returns true is swallowed here even if it is bound.
        // Otherwise a binding's release runs and ends handling. An unbound key bubbles to the
        // parent, and at the root to the default handler.
        UiEventHandler eventHandler = null;

        // Binding ids: 0 up, 1 down, 2 left, 3 right, 6 enter. Back has no binding lookup.
        switch(ke.getKeyCode()) {
            case java.awt.event.KeyEvent.VK_RIGHT:
                eventHandler = getBinding(3);
                if (consumesRight()) {
                    return;
                }
                break;
            case java.awt.event.KeyEvent.VK_LEFT:
                eventHandler = getBinding(2);
                if (consumesLeft()) {
                    return;
                }
                break;
            case java.awt.event.KeyEvent.VK_UP:
                eventHandler = getBinding(0);
                if (consumesUp()) {
                    return;
                }
                break;
            case java.awt.event.KeyEvent.VK_DOWN:
                eventHandler = getBinding(1);
                if (consumesDown()) {
                    return;
                }
                break;
            case java.awt.event.KeyEvent.VK_ENTER:
                eventHandler = getBinding(6);
                if (consumesEnter()) {
                    return;
                }
                break;
            case 461: // back
                if (consumesBack()) {
                    return;
                }
                break;
        }

        if (eventHandler != null) {
            eventHandler.release();
            return;
        }

        if (getParent() != null) {
            getParent().handleKeyEvent(ke);
        }
        else {
            BaseXlet controlApp = AppContext.getDefaultEventHandler();
            if (controlApp != null) {
                controlApp.keyPressed(ke);
            }
        }
    }

    /**
     * Bubbles to the root and stops there unless a subclass overrides it.
     */
    public void forwardKeyEvent(KeyEvent ke) {
        if (getParent() != null) {
            getParent().forwardKeyEvent(ke);
        }
    }

    public final UiEventHandler getBinding(int eventId) {
        if (bindings.containsKey(new Integer(eventId))) {
            return (UiEventHandler)bindings.get(new Integer(eventId));
        }
        return null;
    }

    public void onChildAdded(UiNode childNode) {
    }

    /**
     * Dirtied before and after the move so both the old and the new area repaint.
     */
    public final void setLocation(int x, int y) {
        markDirty();
        bounds.setLocation(x, y);
        markDirty();
    }

    public final void shiftX(int x) {
        markDirty();
        bounds.x += x;
        markDirty();
    }

    /**
     * y is absolute. The stored offset is relative to the parent's absolute y and unscaled: y 250
     * under a parent at 200 stores 50, which getY then multiplies by the parent's scale.
     */
    public final void setAbsoluteY(int y) {
        markDirty();

        int parentY = 0;
        if (parent != null) {
            parentY = parent.getAbsoluteY();
        }

        bounds.y = y - parentY;

        markDirty();
    }

    public final void setX(int value) {
        markDirty();
        bounds.x = value;
        markDirty();
    }

    public final void setY(int value) {
        markDirty();
        bounds.y = value;
        markDirty();
    }

    public final void setWidth(int value) {
        markDirty();
        bounds.width = value;
        markDirty();
    }

    public final void setHeight(int value) {
        markDirty();
        bounds.height = value;
        markDirty();
    }

    public final void setSize(int w, int h) {
        markDirty();
        bounds.width = w;
        bounds.height = h;
        markDirty();
    }

    public final void setBounds(int x, int y, int width, int height) {
        markDirty();
        bounds.setBounds(x, y, width, height);
        markDirty();
    }

    public final void reshape(int x, int y, int w, int h) {
        this.setBounds(x, y, w, h);
    }

    /**
     * x and y are absolute screen positions, converted to offsets from the parent's absolute
     * origin.
     */
    public final void setBoundsRelative(int x, int y, int width, int height) {
        markDirty();

        int parentX = 0;
        int parentY = 0;
        if (parent != null) {
            parentX = parent.getAbsoluteX();
            parentY = parent.getAbsoluteY();
        }

        bounds.x = x - parentX;
        bounds.y = y - parentY;
        bounds.width = width;
        bounds.height = height;

        markDirty();
    }

    public final String getId() {
        return id;
    }

    /**
     * The result is in this node's coordinates and skips Marker children. A value of -1 marks an
     * unset edge, so with no counted children the result is (-1, -1, 0, 0). Children at (10,20)
     * sized 30x40 and at (50,0) sized 10x10 give (10, 0, 50, 60).
     */
    public final Rectangle getChildrenBounds() {

        int left = -1;
        int top = -1;
        int right = -1;
        int bottom = -1;

        for (int i = 0; i < getChildCount(); i++) {
            UiNode child = getChild(i);

            if (child instanceof Marker) {
                continue;
            }

            int childX = child.getX();
            int childY = child.getY();
            int childRight = childX + child.getScaledWidth();
            int childBottom = childY + child.getScaledHeight();

            if (childX < left || left == -1) {
                left = childX;
            }
            if (childY < top || top == -1) {
                top = childY;
            }
            if (childRight > right || right == -1) {
                right = childRight;
            }
            if (childBottom > bottom || bottom == -1) {
                bottom = childBottom;
            }
        }
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public void onLayout() {
    }

    public void onUpdate() {
    }

    public void onFocusChanged() {
    }

    /**
     * A new Rectangle each call, absolute and scaled, so callers may modify it.
     */
    public Rectangle getBounds() {
        return new Rectangle(
            getAbsoluteX(),
            getAbsoluteY(),
            getScaledWidth(),
            getScaledHeight());
    }

    /**
     * Children are dirtied separately because their areas may lie outside this node's bounds.
     * Hidden children and their subtrees are skipped.
     */
    public final void markDirty() {

        SceneManager.addDirty(getBounds());

        for (int i = 0; i < children.size(); i++) {
            UiNode child = (UiNode)children.get(i);
            if (child.visible) {
                child.markDirty();
            }
        }
    }

    /**
     * One child's failure is logged so its siblings still paint.
     */
    private void paintChildren(Graphics g) {

        for (int i = 0; i < children.size(); i++) {
            UiNode child = (UiNode)children.get(i);
            if (child.visible) {
                try {
                    child.paint(g);
                }
                catch (Throwable t) {
                    Log.logException(t);
                }
            }
        }
    }

    public abstract void paintSelf(Graphics g);

    /**
     * Opacity and clip are applied to copies of the Graphics, which are disposed at the end. The
     * caller's object is never changed.
     */
    public final void paint(Graphics oldGraphics) {

        if (!visible) {
            return;
        }

        Graphics g = oldGraphics;

        if (opacity < 1) {
            g = g.create();
            try {
                // The new alpha is multiplied by the current composite's, so 0.5 inside 0.5 paints
                // at 0.25. If a cast fails, the node paints at full opacity.
                Graphics2D g2 = (Graphics2D)g;
                AlphaComposite alphaComposite = (AlphaComposite)g2.getComposite();
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                           opacity * alphaComposite.getAlpha()));
            }
            catch (Throwable t) {
                Log.logException(t);
            }
        }

        if (clip) {
            // Copies from the opacity copy to keep its composite, then disposes that intermediate
            // copy.
            Graphics copied = g;
            g = g.create();
            if (copied != oldGraphics) {
                copied.dispose();
            }
            try {
                Rectangle clipBounds = clipInsets.inset(getBounds());
                // The new clip is the existing clip intersected with the inset bounds. A failure
                // is logged and painting continues unclipped.
                Rectangle clipRect = g.getClipBounds().intersection(clipBounds);
                g.setClip(clipRect);
            }
            catch (Throwable t) {
                Log.logException(t);
            }
        }

        if (isOnScreen()) {
            paintSelf(g);
        }
        paintChildren(g);
        if (g != oldGraphics) {
            g.dispose();
        }
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * A failure in a bad style is logged rather than aborting the caller.
     */
    public void setAttributes(Attributes newAttributes) {
        this.attributes = newAttributes;
        try {
            if (newAttributes != null) {
                loadAttributes(newAttributes);
            }
        }
        catch (Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Style attributes are applied first. The node's own keys then override them, because
     * loadAttributes defaults each field to its current value.
     */
    public void loadFrom(ConfigNode configNode) throws Throwable {

        String attributeKey = null;
        Attributes attributes = null;

        this.id = configNode.getString("id");
        this.tag = configNode.getString("tag");

        if (configNode.containsKey("style")) {
            attributeKey = configNode.getString("style");
            attributes = ObjectRegistry.getRegisteredObject(attributeKey);
            setAttributes(attributes);
        }

        loadAttributes(configNode);
    }


    /**
     * Missing keys keep their current values. Fields are written directly, with no markDirty,
     * onShow or onHide. Clip insets are read only when clip is true.
     */
    public void loadAttributes(Preferences settings) {

        this.visible     = settings.getBoolean("visible", this.visible);
        this.opacity     = settings.getFloat("opacity", this.opacity);
        this.scale       = settings.getFloat("scale", this.scale);
        this.clip        = settings.getBoolean("clip", this.clip);

        if (clip) {

            if (clipInsets == null) {
                clipInsets = new InsetsRect();
            }

            clipInsets.left      = settings.getShort("clip-left", clipInsets.left);
            clipInsets.top       = settings.getShort("clip-top", clipInsets.top);
            clipInsets.right     = settings.getShort("clip-right", clipInsets.right);
            clipInsets.bottom    = settings.getShort("clip-bottom", clipInsets.bottom);
        }

        this.bounds.x       = settings.getInt("x", this.bounds.x);
        this.bounds.y       = settings.getInt("y", this.bounds.y);
        this.bounds.width   = settings.getInt("width", this.bounds.width);
        this.bounds.height  = settings.getInt("height", this.bounds.height);
    }

    public final void addChild(UiNode node) {

        if (children.contains(node)) {
            // don't add the same node twice.
            return;
        }

        // Registered and linked before onChildAdded, so the hook sees a child whose parent is
        // already set.
        GuidRegistry.register(node);

        node.parent = this;
        children.add(node);

        onChildAdded(node);
    }

    public abstract void refresh();

    private void updateChildren() {
        for (int i = 0; i < children.size(); i++) {
            UiNode child = (UiNode)children.get(i);
            if (child.visible) {
                try {
                    child.invalidate();
                }
                catch (Throwable t) {
                    Log.logException(t);
                }
            }
        }
    }

    /**
     * A hidden node skips refresh for itself and its whole subtree. A child's failure is logged so
     * its siblings still update.
     */
    public final void invalidate() {
        if (!visible) {
            return;
        }
        refresh();
        updateChildren();
    }
}
