/*
 * Presents a rectangular sub-window of another rectangular map model (the delegate) as a map of
 * its own, with its own zero-based column and row indices. Reads and writes are shifted by the
 * window's start column and row and passed on to the delegate. Events the delegate fires come in
 * through the inner handler, are kept only if they fall inside the window, and are re-fired in
 * window coordinates. The window bounds are stored in delegate coordinates and kept within the
 * delegate's size, both by the setters and when the delegate shrinks.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import de.daltalia.ki.util.Assert;

public class PartRectangularMapModel extends AbstractRectangularMapModel {

/**
 * The four bounds are inclusive indices in the delegate's coordinate space; the setters keep start
 * <= end and end below the delegate's count.
 */
private int startRow = 0;
private int endRow = 0;
private int startCol = 0;
private int endCol = 0;
/**
 * One handler instance is registered on the delegate for all four listener kinds, so the same
 * instance can be removed again in setDelegate.
 */
private final IvjEventHandler ivjEventHandler = new IvjEventHandler();
/**
 * Null after the no-argument constructor or after remove(); most public methods dereference it
 * without a check.
 */
private de.daltalia.ki.util.rectangular.IRectangularMapModel ivjDelegate = null;

/**
 * Each callback first checks that the event's source is the current delegate, so events from a
 * previously attached delegate that still arrive are dropped.
 */
private final class IvjEventHandler implements RectangularMapChangedListener, RectangularMapObjectAddedListener, RectangularMapObjectRemovedListener, PropertyChangeListener, java.io.Serializable {
	IvjEventHandler() {}
	public void mapChanged(RectangularMapChangedEvent evt) {
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate())
			connEtoC1(evt);
	};
	public void objectAdded(RectangularMapObjectAddedEvent evt) {
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate())
			connEtoC2(evt);
	};
	public void objectRemoved(RectangularMapObjectRemovedEvent evt) {
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate())
			connEtoC3(evt);
	};
	public void positionChanged(RectangularMapChangedEvent evt) {
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate())
			connEtoC4(evt);
	};
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Only the "rowsCount" and "colsCount" properties are acted on; every other property
		// change from the delegate is ignored.
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate() && (evt.getPropertyName().equals("rowsCount")))
			connEtoC5(evt);
		if (evt.getSource() == PartRectangularMapModel.this.getDelegate() && (evt.getPropertyName().equals("colsCount")))
			connEtoC6(evt);
	};
};

public PartRectangularMapModel() {
	super();
	initialize();
};

/**
 * setDelegate runs before initialize, so the invariant check in initialize sees a window already
 * sized to the whole delegate.
 */
public PartRectangularMapModel(IRectangularMapModel delegate) 
{
	super();
	setDelegate(delegate);
	initialize();
};

/**
 * Col and row are window coordinates; with startCol 1 and startRow 2, window cell (0,0) is
 * delegate cell (1,2).
 */
public void addObject(int col, int row, Object addedObject) 
{
	checkBounds(col, row);
	getDelegate().addObject(convertColToDelegate(col), convertRowToDelegate(row), addedObject);
}

public void changePosition(int oldCol, int oldRow, int newCol, int newRow, Object movedObject) 
{
	checkBounds(oldCol, oldRow);
	checkBounds(newCol, newRow);
	getDelegate().changePosition(convertColToDelegate(oldCol), convertRowToDelegate(oldRow), convertColToDelegate(newCol), convertRowToDelegate(newRow), movedObject);
}

/**
 * Converts to delegate coordinates and checks them against the stored bounds, which are also in
 * delegate coordinates; the exception reports the caller's window coordinates.
 */
private void checkBounds(int col, int row) 
{
	if (!isColAndRowInInterval(convertColToDelegate(col), convertRowToDelegate(row)))
		throw new RectangularMapIndexOutOfBoundException(col, row);
}

private void checkInvariants() 
{
	if (Assert.ASSERTION_ON) Assert.assertTrue(getStartCol() <= getEndCol());
	Assert.assertTrue(getStartRow() <= getEndRow());
	Assert.assertTrue(getColsCount() <= getDelegate().getColsCount());
	Assert.assertTrue(getRowsCount() <= getDelegate().getRowsCount());
	Assert.assertTrue(getEndCol() < getDelegate().getColsCount());
	Assert.assertTrue(getEndRow() < getDelegate().getRowsCount());	
	Assert.assertTrue(getStartCol() >= 0);
	Assert.assertTrue(getStartRow() >= 0);
}
/**
 * The connEtoC methods catch every Throwable and only print it, so a failure while re-firing never
 * propagates back into the delegate's own event dispatch.
 */
private void connEtoC1(RectangularMapChangedEvent arg1) {
	try {
		delegateMapChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(RectangularMapObjectAddedEvent arg1) {
	try {
		delegateObjectAdded(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(RectangularMapObjectRemovedEvent arg1) {
	try {
		delegateObjectRemoved(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(RectangularMapChangedEvent arg1) {
	try {
		delegatePositionChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The new row count is read from the delegate, not taken from the event.
 */
private void connEtoC5(PropertyChangeEvent e) {
	try {
		delegateRowsCount(getDelegate().getRowsCount());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(PropertyChangeEvent e) {
	try {
		delegateColsCount(getDelegate().getColsCount());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The From/To pairs are inverses: with startCol 2, delegate column 5 becomes window column 3 and
 * back.
 */
protected int convertColFromDelegate(int delegateCol) 
{
	return delegateCol - getStartCol();
}

protected int convertColToDelegate(int col) 
{
	return col + getStartCol();
}

protected int convertRowFromDelegate(int delegateRow) 
{
	return delegateRow - getStartRow();
}

protected int convertRowToDelegate(int row) 
{
	return row + getStartRow();
}

/**
 * Shrinks the window only if the delegate no longer has column endCol: with endCol 3 and a new
 * count of 2, endCol becomes 1; growing the delegate leaves the window unchanged.
 */
protected void delegateColsCount(int newColsCount) 
{
	if (newColsCount <= getEndCol()) setEndCol(newColsCount - 1);
}

protected void delegateMapChanged(RectangularMapChangedEvent event) 
{
	fireMapChanged();
}
/**
 * The bounds test uses the event's raw delegate coordinates, while the converted values are what
 * listeners receive; e.g. startCol 1, event column 3 gives column 2.
 */
protected void delegateObjectAdded(RectangularMapObjectAddedEvent event) 
{
	int delegateCol = convertColFromDelegate(event.getCol());
	int delegateRow = convertRowFromDelegate(event.getRow());
	if (isColAndRowInInterval(event.getCol(), event.getRow()))
		fireObjectAdded(event.getAddedObject(), delegateCol, delegateRow);
}

protected void delegateObjectRemoved(RectangularMapObjectRemovedEvent event) 
{
	int delegateCol = convertColFromDelegate(event.getCol());
	int delegateRow = convertRowFromDelegate(event.getRow());
	if (isColAndRowInInterval(event.getCol(), event.getRow()))
		fireObjectRemoved(event.getRemovedObject(), delegateCol, delegateRow);
}


protected void delegatePositionChanged(RectangularMapChangedEvent event) 
{
	int delegateCol = convertColFromDelegate(event.getCol());
	int delegateRow = convertRowFromDelegate(event.getRow());
	if (isColAndRowInInterval(event.getCol(), event.getRow()))
		firePositionChanged(delegateCol, delegateRow);
}

/**
 * Same rule as delegateColsCount, applied to rows.
 */
protected void delegateRowsCount(int newRowsCount) 
{
	if (newRowsCount <= getEndRow()) setEndRow(newRowsCount - 1);
}

public Iterator getAllObjects() 
{
	// Covers the whole window by starting at window cell (0,0) and passing the window's column and
	// row counts as the far corner.
	return getAllObjects(0, 0, getColsCount(), getRowsCount());
}

public Iterator getAllObjects(int fromCol, int fromRow, int toCol, int toRow) 
{
	return getDelegate().getAllObjects(convertColToDelegate(fromCol), convertRowToDelegate(fromRow), convertColToDelegate(toCol), convertRowToDelegate(toRow));
}

/**
 * Bounds are inclusive, so startCol 1 and endCol 3 give 3 columns; since start <= end is kept, the
 * result is at least 1.
 */
public int getColsCount() 
{
	return getEndCol() - getStartCol() + 1;
}

private de.daltalia.ki.util.rectangular.IRectangularMapModel getDelegate() {
	return ivjDelegate;
}

public int getEndCol() 
{
	return endCol;
}

public int getEndRow() 
{
	return endRow;
}

public Object getObjectAt(int col, int row, int index) 
{
	checkBounds(col, row);
	return getDelegate().getObjectAt(convertColToDelegate(col), convertRowToDelegate(row), index);
}

public int getObjectCount(int col, int row) 
{
	checkBounds(col, row);
	return getDelegate().getObjectCount(convertColToDelegate(col), convertRowToDelegate(row));
}

public Iterator getObjectsAt(int col, int row) 
{
	checkBounds(col, row);
	return getDelegate().getObjectsAt(convertColToDelegate(col), convertRowToDelegate(row));
}

public int getRowsCount() 
{
	return getEndRow() - getStartRow() + 1;
}

public int getStartCol() 
{
	return startCol;
}

public int getStartRow() 
{
	return startRow;
}

/**
 * Prints the stack trace to standard output and goes on; the caller's operation is not retried or
 * undone.
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);
}
private void initConnections() throws java.lang.Exception {
}

private void initialize() {
	try {
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Skipped when there is no delegate, because every invariant compares against the delegate's
	// size.
	if (Assert.ASSERTION_ON && getDelegate() != null) checkInvariants();
}

/**
 * Size changes through setColsCount/setRowsCount are refused; the window is resized through the
 * start and end setters instead.
 */
public boolean isAdjustable() 
{
	return false;
}

protected boolean isColAndRowInInterval(int delegateCol, int delegateRow) 
{
	if (isColInInterval(delegateCol) && isRowInInterval(delegateRow))
		return true;
	else
		return false;
}

protected boolean isColInInterval(int delegateCol) 
{
	if (getStartCol() <= delegateCol && delegateCol <= getEndCol())
		return true;
	else
		return false;
}

protected boolean isRowInInterval(int delegateRow) 
{
	if (getStartRow() <= delegateRow && delegateRow <= getEndRow())
		return true;
	else
		return false;
}

public boolean isTorus() 
{
	return getDelegate().isTorus();
}

/**
 * Translates the window coordinates to the delegate and forwards the call there.
 */
public void removeObject(int col, int row, Object removedObject) 
{
	getDelegate().removeObject(convertColToDelegate(col), convertRowToDelegate(row), removedObject);

}
public void removeObjectAt(int col, int row, int index) 
{
	getDelegate().removeObjectAt(convertColToDelegate(col), convertRowToDelegate(row), index);
}

public void setColsCount(int newColsCount) 
{
	throw new UnsupportedOperationException("RectangularMapModel is not adjustable");
}

/**
 * Moves the handler from the old delegate to the new one and resets the window to cover the whole
 * new delegate; any failure is only printed.
 */
private void setDelegate(de.daltalia.ki.util.rectangular.IRectangularMapModel newValue) {
	if (ivjDelegate != newValue) {
		try {
			if (ivjDelegate != null) {
				ivjDelegate.removeRectangularMapObjectAddedListener(ivjEventHandler);
				ivjDelegate.removeRectangularMapObjectRemovedListener(ivjEventHandler);
				ivjDelegate.removeRectangularMapChangedListener(ivjEventHandler);
				ivjDelegate.removePropertyChangeListener(ivjEventHandler);
			}
			ivjDelegate = newValue;
			if (ivjDelegate != null) {
				ivjDelegate.addRectangularMapObjectAddedListener(ivjEventHandler);
				ivjDelegate.addRectangularMapObjectRemovedListener(ivjEventHandler);
				ivjDelegate.addRectangularMapChangedListener(ivjEventHandler);
				ivjDelegate.addPropertyChangeListener(ivjEventHandler);
				// Start is reset to 0 first, so the end setters that follow never have to pull a
				// start left over from a previous window back down.
				setStartCol(0);
				setStartRow(0);
				setEndCol(newValue.getColsCount() - 1);
				setEndRow(newValue.getRowsCount() - 1);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

/** Beachte, dass dieser Index noch nicht den Startindex gemüß Superklasse berücksichtigt */
public void setEndCol(int newEndCol) 
{
	int oldValue = getEndCol();
	// Clamped to the delegate's last column: with 4 delegate columns, setEndCol(10) stores 3.
	this.endCol = Math.min(newEndCol, getDelegate().getColsCount() - 1);
	// Keeps start <= end by moving the start down onto the new end, which leaves a one-column
	// window.
	if (getEndCol() < getStartCol()) setStartCol(getEndCol());
	firePropertyChange("endCol", oldValue, getEndCol());
	if (Assert.ASSERTION_ON) checkInvariants();
}

/** Beachte, dass dieser Index noch nicht den Startindex gemüß Superklasse berücksichtigt */
public void setEndRow(int newEndRow) 
{
	int oldValue = getEndRow();
	this.endRow = Math.min(newEndRow, getDelegate().getRowsCount() - 1);
	if (getEndRow() < getStartRow()) setStartRow(getEndRow());
	firePropertyChange("endRow", oldValue, getEndRow());
	if (Assert.ASSERTION_ON) checkInvariants();
}

public void setRowsCount(int newRowsCount) 
{
	throw new UnsupportedOperationException("RectangularMapModel is not adjustable");
}

/**
 * Beachte, dass dieser Index noch nicht den Startindex gemüß Superklasse berücksichtigt 
 */

public void setStartCol(int newStartCol) 
{
	int oldValue = getStartCol();
	// A start past the end is stored as the end, so the window never becomes empty; e.g. endCol 3
	// and setStartCol(5) give startCol 3.
	if (newStartCol > getEndCol())
		this.startCol = getEndCol();		
	else
		this.startCol = newStartCol;		

	firePropertyChange("startCol", oldValue, getStartCol());
	if (Assert.ASSERTION_ON) checkInvariants();
}

/**
 * Beachte, dass dieser Index noch nicht den Startindex gemüß Superklasse berücksichtigt 
 */
public void setStartRow(int newStartRow) 
{
	int oldValue = getStartRow();
	if (newStartRow > getEndRow())
		this.startRow = getEndRow();		
	else
		this.startRow = newStartRow;		

	firePropertyChange("startRow", oldValue, getStartRow());
	if (Assert.ASSERTION_ON) checkInvariants();
}

public void setTorus(boolean newSetting) 
{
	getDelegate().setTorus(newSetting);
}

/**
 * Setting the delegate to null first unregisters the handler, so the detached window no longer
 * receives or re-fires delegate events.
 */
public void remove() {
	setDelegate(null);
	super.remove();
}
}
