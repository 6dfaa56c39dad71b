package de.daltalia.ki.util.rectangular.event;

import java.util.EventObject;

/**
 * A change of the whole map (MAP_CHANGED) or of the cell at col, row (POSITION_CHANGED).
 */
public class RectangularMapChangedEvent extends EventObject {
    public static final int MAP_CHANGED = 0;
    public static final int POSITION_CHANGED = 1;

    private final int _type;
    private final int _col;
    private final int _row;

    public RectangularMapChangedEvent(Object source, int type, int col, int row) {
        super(source);
        _type = type;
        _col = col;
        _row = row;
    }

    public int getType() {
        return _type;
    }

    public int getCol() {
        return _col;
    }

    public int getRow() {
        return _row;
    }
}
