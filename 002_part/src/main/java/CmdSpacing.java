/**
 * Holds a single spacing size, read back through size().
 */
class CmdSpacing {
    int size;

    CmdSpacing(int size) {
	this.size = size;
    }

    public int size() {
	return size;
    }
}
