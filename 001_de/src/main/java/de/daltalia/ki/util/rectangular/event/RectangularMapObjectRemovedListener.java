/*
 * Single callback, taking the event that describes one removed object.
 */
package de.daltalia.ki.util.rectangular.event;

import java.util.EventListener;

public interface RectangularMapObjectRemovedListener extends EventListener {
    void objectRemoved(RectangularMapObjectRemovedEvent e);
}
