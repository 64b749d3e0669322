/* Stand-in for the Blu-ray player's BD-J platform (org.havi.ui). Only the members the disc application calls. */
package org.havi.ui;

/** A rectangle on the screen, in fractions of its width and height. */
public class HScreenRectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public HScreenRectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object o) {
        if (!(o instanceof HScreenRectangle)) {
            return false;
        }
        HScreenRectangle r = (HScreenRectangle) o;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    public int hashCode() {
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) * 3
                ^ Float.floatToIntBits(width) * 5 ^ Float.floatToIntBits(height) * 7;
    }

    public String toString() {
        return "HScreenRectangle[" + x + "," + y + "," + width + "," + height + "]";
    }
}
