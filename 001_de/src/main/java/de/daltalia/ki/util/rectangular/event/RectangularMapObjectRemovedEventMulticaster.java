/*
 * Chains listeners for object-removed events into nested immutable pairs, so that a single field
 * holds all of them. add pairs two listeners and skips a null side. objectRemoved calls the left
 * side before the right side of each pair. remove drops the listener from the branch that holds
 * it, collapses empty sides and returns the same node when nothing changed.
 */
package de.daltalia.ki.util.rectangular.event;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class RectangularMapObjectRemovedEventMulticaster extends AWTEventMulticaster

        implements RectangularMapObjectRemovedListener {

    protected RectangularMapObjectRemovedEventMulticaster(EventListener a, EventListener b) {
        super(a, b);
    }

    public static RectangularMapObjectRemovedListener add(RectangularMapObjectRemovedListener a,
            RectangularMapObjectRemovedListener b) {
        return (RectangularMapObjectRemovedListener) addInternal(a, b);
    }

    /**
     * Replaces the AWT static version so that each new pair is an instance of this class and
     * implements the removed-listener interface.
     */
    protected static EventListener addInternal(EventListener a, EventListener b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new RectangularMapObjectRemovedEventMulticaster(a, b);
    }

    public void objectRemoved(RectangularMapObjectRemovedEvent event) {
        ((RectangularMapObjectRemovedListener) a).objectRemoved(event);
        ((RectangularMapObjectRemovedListener) b).objectRemoved(event);
    }

    /**
     * A direct match on a or b returns the other side and searches no further. Otherwise both
     * subtrees are searched recursively.
     */
    protected EventListener remove(RectangularMapObjectRemovedListener oldl) {
        if (oldl == a) {
            return b;
        }
        if (oldl == b) {
            return a;
        }
        EventListener a2 = remove((RectangularMapObjectRemovedListener) a, oldl);
        EventListener b2 = remove((RectangularMapObjectRemovedListener) b, oldl);
        // Keeps the same node when neither subtree contained oldl.
        if (a2 == a && b2 == b) {
            return this;
        }
        return addInternal(a2, b2);
    }

    public static RectangularMapObjectRemovedListener remove(
            RectangularMapObjectRemovedListener l, RectangularMapObjectRemovedListener oldl) {
        // Null or exactly oldl yields null. For example, removing z from (y,z) returns y, because
        // the direct match on b is taken.
        if (l == oldl || l == null) {
            return null;
        }
        if (l instanceof RectangularMapObjectRemovedEventMulticaster) {
            return (RectangularMapObjectRemovedListener) ((RectangularMapObjectRemovedEventMulticaster) l)
                    .remove(oldl);
        }
        return l;
    }
}
