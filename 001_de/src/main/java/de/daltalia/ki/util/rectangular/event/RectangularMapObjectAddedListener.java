/*
 * Single callback, taking the event that describes one added object.
 */
package de.daltalia.ki.util.rectangular.event;

import java.util.EventListener;

public interface RectangularMapObjectAddedListener extends EventListener {
    void objectAdded(RectangularMapObjectAddedEvent e);
}
