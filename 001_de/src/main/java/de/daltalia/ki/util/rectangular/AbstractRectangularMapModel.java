/*
 * Supplies the listener handling, event firing, torus wrapping and object collection that map
 * models share, and leaves the cells and dimensions to subclasses. Subclasses call the protected
 * fire methods after changing their cells. Each listener kind is kept as one multicaster chain,
 * which is null while nobody listens. getCorrectedCol and getCorrectedRow read isTorus and the
 * counts on every call, so they follow later size changes.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedEventMulticaster;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedEventMulticaster;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedEventMulticaster;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listeners, events and torus coordinates shared by the map models.
 */
public abstract class AbstractRectangularMapModel implements IRectangularMapModel {
    private final PropertyChangeSupport _propertyChange = new PropertyChangeSupport(this);
    /**
     * Each add or remove replaces the field with the chain the multicaster returns. Null means no
     * listener, which the fire methods test before building an event.
     */
    private transient RectangularMapChangedListener _changedListener = null;
    private transient RectangularMapObjectAddedListener _objectAddedListener = null;
    private transient RectangularMapObjectRemovedListener _objectRemovedListener = null;

    public void addPropertyChangeListener(PropertyChangeListener l) {
        _propertyChange.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        _propertyChange.removePropertyChangeListener(l);
    }

    public void addRectangularMapChangedListener(RectangularMapChangedListener l) {
        _changedListener = RectangularMapChangedEventMulticaster.add(_changedListener, l);
    }

    public void removeRectangularMapChangedListener(RectangularMapChangedListener l) {
        _changedListener = RectangularMapChangedEventMulticaster.remove(_changedListener, l);
    }

    public void addRectangularMapObjectAddedListener(RectangularMapObjectAddedListener l) {
        _objectAddedListener = RectangularMapObjectAddedEventMulticaster.add(_objectAddedListener, l);
    }

    public void removeRectangularMapObjectAddedListener(RectangularMapObjectAddedListener l) {
        _objectAddedListener = RectangularMapObjectAddedEventMulticaster.remove(_objectAddedListener, l);
    }

    public void addRectangularMapObjectRemovedListener(RectangularMapObjectRemovedListener l) {
        _objectRemovedListener = RectangularMapObjectRemovedEventMulticaster.add(_objectRemovedListener, l);
    }

    public void removeRectangularMapObjectRemovedListener(RectangularMapObjectRemovedListener l) {
        _objectRemovedListener = RectangularMapObjectRemovedEventMulticaster.remove(_objectRemovedListener, l);
    }

    /**
     * PropertyChangeSupport fires nothing when old and new value are equal and not null.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        _propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * The int form boxes the values, and equal ints fire nothing.
     */
    protected void firePropertyChange(String propertyName, int oldValue, int newValue) {
        _propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }

    protected void fireMapChanged() {
        if (_changedListener != null) {
            // A whole-map change carries -1, -1 because it has no single cell.
            _changedListener.mapChanged(new RectangularMapChangedEvent(this, RectangularMapChangedEvent.MAP_CHANGED, -1, -1));
        }
    }

    protected void firePositionChanged(int col, int row) {
        if (_changedListener != null) {
            _changedListener.positionChanged(new RectangularMapChangedEvent(this, RectangularMapChangedEvent.POSITION_CHANGED, col, row));
        }
    }

    protected void fireObjectAdded(Object addedObject, int col, int row) {
        if (_objectAddedListener != null) {
            _objectAddedListener.objectAdded(new RectangularMapObjectAddedEvent(this, addedObject, col, row));
        }
    }

    protected void fireObjectRemoved(Object removedObject, int col, int row) {
        if (_objectRemovedListener != null) {
            _objectRemovedListener.objectRemoved(new RectangularMapObjectRemovedEvent(this, removedObject, col, row));
        }
    }

    /**
     * On a torus the column wraps around, e.g. -1 becomes the last column; otherwise it is kept.
     */
    protected int getCorrectedCol(int col) {
        return isTorus() ? wrap(col, getColsCount()) : col;
    }

    /**
     * Same wrapping as getCorrectedCol, using the row count.
     */
    protected int getCorrectedRow(int row) {
        return isTorus() ? wrap(row, getRowsCount()) : row;
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so adding count and taking % again maps
        // negatives into range. Index -1 with count 10 gives (-1 + 10) % 10 = 9, and 23 gives (3 +
        // 10) % 10 = 3. A count of 0 leaves the index as it is instead of dividing by zero.
        return (count > 0) ? ((index % count) + count) % count : index;
    }

    public Iterator getAllObjects() {
        // The column and row counts serve as the exclusive ends, so this covers every cell.
        return getAllObjects(0, 0, getColsCount(), getRowsCount());
    }

    public Iterator getAllObjects(int startCol, int startRow, int endCol, int endRow) {
        // Collecting into a fresh list makes the returned iterator a snapshot of which objects
        // were present; later changes to the cells do not alter it. Columns are walked outermost,
        // so all objects of column 0 come first. A start that is not below its end yields nothing.
        final List objects = new ArrayList();
        for (int col = startCol; col < endCol; col++) {
            for (int row = startRow; row < endRow; row++) {
                // Coordinates are passed uncorrected; any wrapping is up to getObjectsAt.
                for (Iterator it = getObjectsAt(col, row); it.hasNext();) {
                    objects.add(it.next());
                }
            }
        }
        return objects.iterator();
    }

    /**
     * Drops all listeners of the model.
     */
    public void remove() {
        _changedListener = null;
        _objectAddedListener = null;
        _objectRemovedListener = null;
        // The loop runs over the array that getPropertyChangeListeners returns, so removing
        // listeners inside it does not disturb the iteration.
        for (PropertyChangeListener l : _propertyChange.getPropertyChangeListeners()) {
            _propertyChange.removePropertyChangeListener(l);
        }
    }
}
