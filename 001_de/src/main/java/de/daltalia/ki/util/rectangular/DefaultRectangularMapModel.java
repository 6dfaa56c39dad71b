package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.daltalia.ki.util.Assert;

/**
 * Grid model that creates cell lists lazily. Unused positions hold null or are past the end of
 * their list, and reads treat them as empty.
 */
public class DefaultRectangularMapModel extends AbstractRectangularMapModel implements Serializable {

    /**
	 * Each cell contains objects stored in {@link ArrayList}. The cells are
	 * stored in another {@link ArrayList}, and these lists in the outer one.
     */
    private final List _dataList;


	/**
	 * cols count
	 */
    private int _colsCount;

	/**
	 * rows count
	 */
    private int _rowsCount;

	/**
	 * torus
	 */
    private boolean _torus;

	/**
	 * Constructor for DefaultRectangularMapModel.
	 */
    public DefaultRectangularMapModel() {
        super();
        _dataList = createNewList();
        _colsCount = 0;
        _rowsCount = 0;
        _torus = false;
    }

    /**
     * Creates a new rectangular map model of the given dimension.
     * @param colsCount the number of columns
     * @param rowsCount the number of rows
     */
    public DefaultRectangularMapModel(final int colsCount, final int rowsCount) {
        super();
        _dataList = createNewList();
        // _torus keeps its default false here.
        _colsCount = colsCount;
        _rowsCount = rowsCount;
    }

    /**
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#addObject(int, int, Object)
     */
    public void addObject(int col, int row, final Object o) {
        // Coordinates are corrected before both storing and firing, so events carry the corrected
        // cell.
        row = getCorrectedRow(row);
        col = getCorrectedCol(col);
        // Events fire only when the list reports a change. ArrayList.add always does, so
        // duplicates in a cell are allowed.
        if (addObjectIntern(col, row, o)) {
            fireObjectAdded(o, col, row);
            firePositionChanged(col, row);
            fireMapChanged();
        }
    }

    protected boolean addObjectIntern(final int col, final int row, final Object o) {
        final List list = getObjects(col, row, true);
        if (Assert.ASSERTION_ON) Assert.assertNotNull(list);
        return list.add(o);
    }

    /**
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#changePosition(int, int, int, int, Object)
     */
    public void changePosition(int oldCol, int oldRow, int col, int row, final Object anObject) {
        oldRow = getCorrectedRow(oldRow);
        oldCol = getCorrectedCol(oldCol);
        row = getCorrectedRow(row);
        col = getCorrectedCol(col);
        // Moving to the same corrected cell is a no-op with no events, even when the object is not
        // in that cell.
        if (oldRow != row || oldCol != col) {
            boolean wasRemoved = removeObjectIntern(oldCol, oldRow, anObject);
            // The object must be in the old cell. If it is not, the assertion fails before
            // anything is added.
            Assert.assertTrue(wasRemoved);
            boolean wasAdded = addObjectIntern(col, row, anObject);
            Assert.assertTrue(wasAdded);
            // No objectAdded or objectRemoved events are fired for a move, only position changes
            // for both cells.
            firePositionChanged(oldCol, oldRow);
            firePositionChanged(col, row);
            fireMapChanged();
        }
    }

    /**
     *
     * @see de.daltalia.ki.util.rectangular.AbstractRectangularMapModel#getAllObjects()
     */
    public Iterator getAllObjects() {
        if (_dataList == null)
            return CollectionsHelper.EMPTY_ITERATOR;
        else
            return super.getAllObjects();
    }

    /**
     * @see de.daltalia.ki.util.rectangular.AbstractRectangularMapModel#getAllObjects(int, int, int, int)
     */
    public Iterator getAllObjects(final int startCol, final int startRow, final int endCol, final int endRow) {
        if (_dataList == null)
            return CollectionsHelper.EMPTY_ITERATOR;
        else
            return super.getAllObjects(startCol, startRow, endCol, endRow);
    }

    public int getColsCount() {
        return _colsCount;
    }

    /**
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#getObjectAt(int, int, int)
     */
    public Object getObjectAt(int col, int row, final int index) {
        col = getCorrectedCol(col);
        row = getCorrectedRow(row);
        final List list = getObjects(col, row, false);
        // A missing outer slot throws. A missing inner cell is returned as null and then throws
        // NullPointerException on get.
        if (list == null)
            throw new RectangularMapIndexOutOfBoundException(col, row);
        else
            return list.get(index);
    }

    /**
     * Return the number of objects which are contains in cell with given col and row index.
     *
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#getObjectCount(int, int)
     */
    public int getObjectCount(int col, int row) {
        col = getCorrectedCol(col);
        row = getCorrectedRow(row);
        final List list = getObjects(col, row, false);
        if (list == null)
            return 0;
        else
            return list.size();
    }

    /**
     * @param rowIndex the index in the outer list
     * @param colIndex the index in the inner list
     * @param createIfDoesNotExist <code>true</code> create the list and add it to the datastructure, if the list does not exist, <code>false</code> return null, if the list does not exist
     * @return the list which contains all entries of the cell.
     */
    private List getObjects(final int rowIndex, final int colIndex, final boolean createIfDoesNotExist) {
        // Callers pass col first, so the outer list is indexed by column and each inner list by
        // row, despite the parameter names.
        final List row = getRow(rowIndex, createIfDoesNotExist);
        return getObjects(row, colIndex, createIfDoesNotExist);
    }

    /**
     * @param row must be a list containing lists
     * @param colIndex the index in the given list
     * @param createIfDoesNotExist <code>true</code> create the list and add it to the datastructure, if the list does not exist, <code>false</code> return null, if the list does not exist
     * @return the list which contains all entries of the cell.
     */
    private List getObjects(final List row, final int colIndex, final boolean createIfDoesNotExist) {
        if (row == null)
            return null;
        else
            return getObjectsFromList(row, colIndex, createIfDoesNotExist);
    }

    public Iterator getObjectsAt(int col, int row) {
        row = getCorrectedRow(row);
        col = getCorrectedCol(col);
        final List list = getObjects(col, row, false);
        if (list == null)
            return CollectionsHelper.EMPTY_ITERATOR;
        else
            return list.iterator();
    }

    private static List getObjectsFromList(final List list, final int index, final boolean createIfDoesNotExist) {
        // Gaps are padded with null. Writing index 3 into an empty list adds nulls at 0..2, then
        // puts a new list at 3.
        if (index < list.size()) {
            final List currList = (List) list.get(index);
            // A null gap left by earlier padding is filled on demand.
            if (currList == null && createIfDoesNotExist) {
                final ArrayList newList = createNewList();
                list.set(index, newList);
                return newList;
            } else {
                return currList;
            }
        } else {
            if (createIfDoesNotExist) {
                while (list.size() <= index) {
                    list.add(null);
                }
                final List newList = createNewList();
                list.set(index, newList);
                return newList;
            } else {
                return null;
            }
        }
    }

    private final static ArrayList createNewList() {
        return new ArrayList();
    }

    /**
     * @param index the index of the row
     */
    private List getRow(final int index, final boolean createIfDoesNotExist) {
        return getObjectsFromList(_dataList, index, createIfDoesNotExist);
    }

    public int getRowsCount() {
        return _rowsCount;
    }

    public boolean isAdjustable() {
        return true;
    }

    public boolean isTorus() {
        return _torus;
    }

    /**
     * Removes the first object which equals the given object.
     *
     * @param col
     * @param row
     * @param anObject
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#removeObject(int, int, Object)
     */
    public void removeObject(int col, int row, final Object anObject) {
        row = getCorrectedRow(row);
        col = getCorrectedCol(col);
        if (removeObjectIntern(col, row, anObject)) {
            fireObjectRemoved(anObject, col, row);
            firePositionChanged(col, row);
            fireMapChanged();
        }
    }

    /**
     * @see de.daltalia.ki.util.rectangular.IRectangularMapModel#removeObjectAt(int, int, int)
     */
    public void removeObjectAt(int col, int row, final int index) {
        row = getCorrectedRow(row);
        col = getCorrectedCol(col);
        final Object removedObject = removeObjectIntern(col, row, index);
        // A stored null removed here fires no events. An index out of range throws from
        // ArrayList.remove.
        if (removedObject != null) {
            fireObjectRemoved(removedObject, col, row);
            firePositionChanged(col, row);
            fireMapChanged();
        }
    }

    private Object removeObjectIntern(final int col, final int row, final int index) {
        final List list = getObjects(col, row, false);
        if (list == null)
            return null;
        else
            return list.remove(index);
    }

    private boolean removeObjectIntern(final int col, final int row, final Object anObject) {
        final List list = getObjects(col, row, false);
        if (list == null)
            return false;
        else
            return list.remove(anObject);
    }

    /**
     * Clears the columns [startCol, endColsCount) and rows [startRow, endRowsCount). The cell
     * lists are kept but emptied, and no per-object removed events are fired.
     */
    private void removeObjectsInRect(final int startCol, final int startRow, final int endColsCount, final int endRowsCount) {
        for (int currentCol = startCol; currentCol < endColsCount; currentCol++) {
            for (int currentRow = startRow; currentRow < endRowsCount; currentRow++) {
                final List list = getObjects(currentCol, currentRow, false);
                if (list != null) {
                    if (!list.isEmpty()) {
                        list.clear();
                    }
                }
            }
        }
    }

    public void setColsCount(final int colsCount) {
        final int oldColsCount = _colsCount;
        // Shrinking drops the objects in the removed columns, so growing again later shows empty
        // cells.
        if (colsCount < oldColsCount) {
            removeObjectsInRect(colsCount, 0, oldColsCount, getRowsCount());
        }
        _colsCount = colsCount;
        firePropertyChange("colsCount", oldColsCount, colsCount);
        fireMapChanged();
    }

    public void setRowsCount(final int rowsCount) {
        final int oldRowsCount = _rowsCount;
        if (rowsCount < oldRowsCount) {
            // Shrinking rows clears them across the current column count only.
            removeObjectsInRect(0, rowsCount, getColsCount(), oldRowsCount);
        }
        _rowsCount = rowsCount;
        firePropertyChange("rowsCount", oldRowsCount, rowsCount);
        fireMapChanged();
    }

    public void setTorus(final boolean newTorus) {
        final boolean oldValue = _torus;
        _torus = newTorus;
        firePropertyChange("torus", new Boolean(oldValue), new Boolean(newTorus));
    }

    /**
     * @see de.daltalia.ki.util.rectangular.AbstractRectangularMapModel#remove()
     */
    public void remove() {
        // Cell storage is emptied before the superclass removal runs. No per-object events are
        // fired for the cleared cells.
        _dataList.clear();
        super.remove();
    }
}
