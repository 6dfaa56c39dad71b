/*
 * Combines listeners for map and position changes into a binary tree of immutable pairs, so that
 * one field can hold any number of listeners. add pairs two listeners and drops a null side. Each
 * dispatch method forwards the event to the left side and then the right side, recursing through
 * nested pairs. remove rebuilds only the branch that held the listener, and it returns the same
 * instance when nothing matched.
 */
package de.daltalia.ki.util.rectangular.event;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class RectangularMapChangedEventMulticaster extends AWTEventMulticaster

        implements RectangularMapChangedListener {

    protected RectangularMapChangedEventMulticaster(EventListener a, EventListener b) {
        super(a, b);
    }

    public static RectangularMapChangedListener add(RectangularMapChangedListener a,
            RectangularMapChangedListener b) {
        // The cast holds because addInternal returns either one of its arguments or a new instance
        // of this class, and both implement the listener interface.
        return (RectangularMapChangedListener) addInternal(a, b);
    }

    /**
     * Hides the inherited AWT version, which would build plain AWT multicasters that do not
     * implement this listener interface.
     */
    protected static EventListener addInternal(EventListener a, EventListener b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new RectangularMapChangedEventMulticaster(a, b);
    }

    public void mapChanged(RectangularMapChangedEvent event) {
        ((RectangularMapChangedListener) a).mapChanged(event);
        ((RectangularMapChangedListener) b).mapChanged(event);
    }

    public void positionChanged(RectangularMapChangedEvent event) {
        ((RectangularMapChangedListener) a).positionChanged(event);
        ((RectangularMapChangedListener) b).positionChanged(event);
    }

    /**
     * Only the first match is dropped: if oldl equals a, then b is returned as it is, even if b
     * also contains oldl.
     */
    protected EventListener remove(RectangularMapChangedListener oldl) {
        if (oldl == a) {
            return b;
        }
        if (oldl == b) {
            return a;
        }
        // The removed listener may sit deeper in either subtree; remove recurses into
        // nested multicasters.
        EventListener a2 = remove((RectangularMapChangedListener) a, oldl);
        EventListener b2 = remove((RectangularMapChangedListener) b, oldl);
        // When neither subtree changed, the existing node is kept and nothing is allocated.
        if (a2 == a && b2 == b) {
            return this;
        }
        // addInternal collapses a side that became null. For example, removing x from ((x,y),z)
        // gives a2 = y and b2 = z, which yields (y,z).
        return addInternal(a2, b2);
    }

    /**
     * Returns null when l is oldl, so removing the last listener leaves the caller's field null.
     * Any other plain listener comes back unchanged.
     */
    public static RectangularMapChangedListener remove(RectangularMapChangedListener l,
            RectangularMapChangedListener oldl) {
        if (l == oldl || l == null) {
            return null;
        }
        if (l instanceof RectangularMapChangedEventMulticaster) {
            return (RectangularMapChangedListener) ((RectangularMapChangedEventMulticaster) l)
                    .remove(oldl);
        }
        return l;
    }
}
