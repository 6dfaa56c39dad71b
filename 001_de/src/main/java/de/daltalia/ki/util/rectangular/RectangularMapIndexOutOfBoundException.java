/*
 * Runtime exception for a map column and row outside the valid range, carrying those coordinates.
 * The pair (-1, -1) means "no coordinates given" and keeps the message free of the coordinate
 * suffix.
 */
package de.daltalia.ki.util.rectangular;

public class RectangularMapIndexOutOfBoundException extends RuntimeException {

	private final int col;
	private final int row;
	
	public RectangularMapIndexOutOfBoundException() {
		this(-1, -1);
	}

	public RectangularMapIndexOutOfBoundException(int col, int row) {
		super("Index out of Bounds");
		this.col = col;
		this.row = row;
	}
	
	public RectangularMapIndexOutOfBoundException(String s) {
		this(s, -1, -1);
	}

	public RectangularMapIndexOutOfBoundException(String s, int col, int row) {
		super(s);
		this.col = col;
		this.row = row;
	}

	/* Nach Javadoc: "Returns the detail message string of this throwable." */
	public String getMessage() {
		// With coordinates, e.g. (5, 2), the message becomes "Index out of Bounds [col=5, row=2]".
		if (col == -1 && row == -1)
			return super.getMessage();
		else
			return super.getMessage() + " [col=" + col + ", row=" + row + "]";
	}
}
