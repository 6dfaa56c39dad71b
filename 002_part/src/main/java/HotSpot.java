/*
 * Keeps rectangular link regions in insertion order; isHot returns the first containing region's
 * link, so earlier regions win overlaps, or null.
 */
import java.util.Vector;

class HotSpot {
    Vector spots;

    HotSpot() {
	spots = new Vector();
    }

    void add(int x, int y, int width, int height, Link link) {
	HRectangle r = new HRectangle(x, y, width, height, link);
	spots.addElement(r);
    }

    Link isHot(int x, int y) {
	for( int i = 0; i < spots.size(); i++) {
	    HRegion r = (HRegion)spots.elementAt(i);
	    if (r.isIn(x, y)) {
		return r.link();
	    }
	}
	return null;
    }
}
