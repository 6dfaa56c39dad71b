/*
 * Declares the map model of this package: cell contents through add, move, remove and lookup by
 * cell and index, the grid size and torus flag, and listeners for whole-map or cell changes,
 * additions, removals and properties. AbstractRectangularMapModel implements the listener methods
 * and both getAllObjects forms, building them on getObjectsAt and the two counts.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.IRemoveable;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedListener;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * A grid of cols x rows cells, each holding a list of objects. On a torus, coordinates outside
 * the grid wrap around.
 */
public interface IRectangularMapModel extends IRemoveable {
    void addObject(int col, int row, Object anObject);

    void changePosition(int oldCol, int oldRow, int col, int row, Object anObject);

    void removeObject(int col, int row, Object anObject);

    void removeObjectAt(int col, int row, int index);

    Iterator getAllObjects();

    /**
     * The objects of the cells from (startCol, startRow) up to but without (endCol, endRow).
     */
    Iterator getAllObjects(int startCol, int startRow, int endCol, int endRow);

    Object getObjectAt(int col, int row, int index);

    int getObjectCount(int col, int row);

    Iterator getObjectsAt(int col, int row);

    /**
     * With getRowsCount this gives the exclusive upper bounds that the parameterless getAllObjects
     * walks, and the modulus of torus wrapping in the abstract base.
     */
    int getColsCount();

    void setColsCount(int colsCount);

    int getRowsCount();

    void setRowsCount(int rowsCount);

    boolean isAdjustable();

    /**
     * When true, the abstract base wraps coordinates into range instead of passing them on
     * unchanged.
     */
    boolean isTorus();

    void setTorus(boolean torus);

    void addRectangularMapChangedListener(RectangularMapChangedListener l);

    void removeRectangularMapChangedListener(RectangularMapChangedListener l);

    void addRectangularMapObjectAddedListener(RectangularMapObjectAddedListener l);

    void removeRectangularMapObjectAddedListener(RectangularMapObjectAddedListener l);

    void addRectangularMapObjectRemovedListener(RectangularMapObjectRemovedListener l);

    void removeRectangularMapObjectRemovedListener(RectangularMapObjectRemovedListener l);

    void addPropertyChangeListener(PropertyChangeListener l);

    void removePropertyChangeListener(PropertyChangeListener l);
}
