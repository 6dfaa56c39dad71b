/*
 * Chains listeners for object-added events into nested immutable pairs, using the same scheme as
 * the other map event multicasters. add pairs two listeners and skips a null side. objectAdded
 * calls the left side and then the right side of each pair. remove returns the surviving side or a
 * rebuilt branch, and returns the same node when the listener is absent.
 */
package de.daltalia.ki.util.rectangular.event;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class RectangularMapObjectAddedEventMulticaster extends AWTEventMulticaster

        implements RectangularMapObjectAddedListener {

    protected RectangularMapObjectAddedEventMulticaster(EventListener a, EventListener b) {
        super(a, b);
    }

    public static RectangularMapObjectAddedListener add(RectangularMapObjectAddedListener a,
            RectangularMapObjectAddedListener b) {
        return (RectangularMapObjectAddedListener) addInternal(a, b);
    }

    /**
     * Shadows the AWT static version so that new pair nodes are of this class and can be cast to
     * the listener interface.
     */
    protected static EventListener addInternal(EventListener a, EventListener b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new RectangularMapObjectAddedEventMulticaster(a, b);
    }

    public void objectAdded(RectangularMapObjectAddedEvent event) {
        ((RectangularMapObjectAddedListener) a).objectAdded(event);
        ((RectangularMapObjectAddedListener) b).objectAdded(event);
    }

    /**
     * If oldl is found deeper in both subtrees, both occurrences are removed. A direct match on a
     * or b removes only that one side.
     */
    protected EventListener remove(RectangularMapObjectAddedListener oldl) {
        if (oldl == a) {
            return b;
        }
        if (oldl == b) {
            return a;
        }
        EventListener a2 = remove((RectangularMapObjectAddedListener) a, oldl);
        EventListener b2 = remove((RectangularMapObjectAddedListener) b, oldl);
        if (a2 == a && b2 == b) {
            return this;
        }
        // For example, removing y from (x,(y,z)) gives a2 = x and b2 = z, which addInternal pairs
        // into (x,z).
        return addInternal(a2, b2);
    }

    public static RectangularMapObjectAddedListener remove(RectangularMapObjectAddedListener l,
            RectangularMapObjectAddedListener oldl) {
        // A null list, or a list that is exactly oldl, becomes null. Non-multicaster listeners
        // other than oldl are returned unchanged.
        if (l == oldl || l == null) {
            return null;
        }
        if (l instanceof RectangularMapObjectAddedEventMulticaster) {
            return (RectangularMapObjectAddedListener) ((RectangularMapObjectAddedEventMulticaster) l)
                    .remove(oldl);
        }
        return l;
    }
}
