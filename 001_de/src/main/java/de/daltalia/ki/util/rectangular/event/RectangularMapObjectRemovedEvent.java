/*
 * Immutable event for one removal: source, removed object, column and row are fixed at
 * construction and read back by the getters.
 */
package de.daltalia.ki.util.rectangular.event;

import java.util.EventObject;

/**
 * An object was removed at the cell col, row.
 */
public class RectangularMapObjectRemovedEvent extends EventObject {
    private final Object _object;
    private final int _col;
    private final int _row;

    public RectangularMapObjectRemovedEvent(Object source, Object removedObject, int col, int row) {
        // EventObject rejects a null source with IllegalArgumentException; column and row get no
        // range check.
        super(source);
        _object = removedObject;
        _col = col;
        _row = row;
    }

    public Object getRemovedObject() {
        return _object;
    }

    public int getCol() {
        return _col;
    }

    public int getRow() {
        return _row;
    }
}
