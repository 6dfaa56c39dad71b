/*
 * Immutable event for one addition: source, added object, column and row are fixed at construction
 * and read back by the getters.
 */
package de.daltalia.ki.util.rectangular.event;

import java.util.EventObject;

/**
 * An object was added at the cell col, row.
 */
public class RectangularMapObjectAddedEvent extends EventObject {
    private final Object _object;
    private final int _col;
    private final int _row;

    public RectangularMapObjectAddedEvent(Object source, Object addedObject, int col, int row) {
        // EventObject rejects a null source with IllegalArgumentException; column and row get no
        // range check.
        super(source);
        _object = addedObject;
        _col = col;
        _row = row;
    }

    public Object getAddedObject() {
        return _object;
    }

    public int getCol() {
        return _col;
    }

    public int getRow() {
        return _row;
    }
}
