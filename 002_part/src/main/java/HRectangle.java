/*
 * A rectangular clickable region whose hit test checks the point against a Rectangle.
 */
import java.awt.Rectangle;

class HRectangle extends HRegion {
    Rectangle r;

    HRectangle(int x, int y, int width, int height, Link link) {
	this.link = link;
	r = new Rectangle(x, y, width, height);
    }

    boolean isIn(int x, int y) {
	return r.inside(x, y);
    }
}
