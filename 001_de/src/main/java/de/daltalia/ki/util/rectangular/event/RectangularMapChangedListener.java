package de.daltalia.ki.util.rectangular.event;

import java.util.EventListener;

/**
 * Told when the whole map or one cell of it changed.
 */
public interface RectangularMapChangedListener extends EventListener {
    void mapChanged(RectangularMapChangedEvent e);

    void positionChanged(RectangularMapChangedEvent e);
}
