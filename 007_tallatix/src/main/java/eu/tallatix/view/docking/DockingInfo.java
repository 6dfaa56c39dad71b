package eu.tallatix.view.docking;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;

/**
 * Where a dockable panel was last placed: the dock position (8 north, 1 south, 2 west, 4 east),
 * row, offset along the row, number of panels in that row and docked size, and the bounds of its
 * floating window. The current position is the docked position, or 256 while the panel floats.
 * An info is valid once it names a position.
 */
public class DockingInfo implements Serializable
{
    public static final int FLOATING = 256;

    private int dockedPosition = 0;
    private int currentPosition = 0;
    private Integer row = null;
    private Integer offset = new Integer(0);
    private Integer dockedCount = null;
    private Dimension dockedSize = null;
    private Point floatingLocation = null;
    private Dimension floatingSize = null;

    public DockingInfo()
    {
    }

    public DockingInfo(int position, Integer row)
    {
        this.dockedPosition = position;
        this.currentPosition = position;
        this.row = row;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof DockingInfo))
            return false;
        DockingInfo di = (DockingInfo) obj;
        return dockedPosition == di.dockedPosition && currentPosition == di.currentPosition
                && equal(row, di.row) && equal(offset, di.offset) && equal(dockedCount, di.dockedCount)
                && equal(dockedSize, di.dockedSize) && equal(floatingLocation, di.floatingLocation)
                && equal(floatingSize, di.floatingSize);
    }

    private static boolean equal(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public int getCurrentPosition()
    {
        return currentPosition;
    }

    public Integer getDockedCount()
    {
        return dockedCount;
    }

    public int getDockedPosition()
    {
        return dockedPosition;
    }

    public Dimension getDockedSize()
    {
        return dockedSize;
    }

    public Point getFloatingLocation()
    {
        return floatingLocation;
    }

    public Dimension getFloatingSize()
    {
        return floatingSize;
    }

    public Integer getOffset()
    {
        return offset;
    }

    public Integer getRow()
    {
        return row;
    }

    public int hashCode()
    {
        return dockedPosition * 31 + currentPosition;
    }

    public boolean isValid()
    {
        return currentPosition != 0;
    }

    /**
     * Records the bounds of the floating window; the panel now floats.
     */
    public void setFloating(Point location, Dimension size)
    {
        floatingLocation = location == null ? null : new Point(location);
        floatingSize = size == null ? null : new Dimension(size);
        currentPosition = FLOATING;
    }

    /**
     * Records a docked place; a null offset counts as 0. A size not laid out yet (empty) leaves
     * the recorded size as it was.
     */
    public void update(int position, Integer row, Integer offset, Integer count, Dimension size)
    {
        this.dockedPosition = position;
        this.currentPosition = position;
        this.row = row;
        this.offset = offset == null ? new Integer(0) : offset;
        this.dockedCount = count;
        if (size != null && size.width > 0 && size.height > 0)
            this.dockedSize = new Dimension(size);
    }

    public String toString()
    {
        return "DockingInfo[position=" + dockedPosition + ", current=" + currentPosition + ", row=" + row
                + ", offset=" + offset + ", count=" + dockedCount + ", size=" + dockedSize + ", floating="
                + floatingLocation + " " + floatingSize + "]";
    }
}
