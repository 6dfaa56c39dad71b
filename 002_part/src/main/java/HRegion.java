/**
 * Base for clickable regions, each holding a Link and answering a point hit test.
 */
abstract class HRegion {
    Link link;

    abstract boolean isIn(int x, int y);
    
    Link link() {
	return link;
    }
}
