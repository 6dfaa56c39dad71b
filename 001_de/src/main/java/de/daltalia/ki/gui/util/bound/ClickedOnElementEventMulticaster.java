package de.daltalia.ki.gui.util.bound;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * Listener chain built as a binary tree of (a, b) pairs; events go to a first, then to b.
 */
@SuppressWarnings("unchecked")
public class ClickedOnElementEventMulticaster extends AWTEventMulticaster implements ClickedOnElementListener {
	/**
	 * Adds ClickedOnElementListener a to ClickedOnElementListener b. Null-safe: if a == null, b is returned; if b == null, a is returned
	 * (there is _no_ protection against adding the same instance twice).
	 * 
	 * @param a
	 *            ClickedOnElementListener
	 * @param b
	 *            ClickedOnElementListener
	 * @return ClickedOnElementListener
	 */
	public static ClickedOnElementListener add(ClickedOnElementListener a, ClickedOnElementListener b) {
		return (ClickedOnElementListener) addInternal(a, b);
	}

	/**
	 * Removes old ClickedOnElementListener from l. Null-safe: if l == null, null is returned; if l == oldl, null is returned; if l is not a
	 * ClickedOnElementEventMulticaster, l is returned unchanged.
	 * 
	 * @param l
	 *            the ClickedOnElementListeners
	 * 
	 * @param oldl
	 *            the ClickedOnElementListener to be removed
	 * 
	 * @return the resulting ClickedOnElementListener
	 */
	public static ClickedOnElementListener remove(ClickedOnElementListener l, ClickedOnElementListener oldl) {
		// Identity comparison: removing a listener only matches the very instance that was added.
		if ((l == oldl) || (l == null)) {
			return null;
		} else if (l instanceof ClickedOnElementEventMulticaster) {
			return (ClickedOnElementListener) ((ClickedOnElementEventMulticaster) l).remove(oldl);
		} else {
			return l; // it's a "regular" ClickedOnElementListener
		}
	}

	/**
	 * Handles the doubleclick event by invoking the doubleClick methods on listener a and b.
	 * 
	 * @param e
	 *            The ClickedOnElementEvent.
	 * 
	 * @see ClickedOnElementListener#doubleClick
	 */
	@Override
	public void doubleClick(ClickedOnElementEvent e) {
		((ClickedOnElementListener) a).doubleClick(e);
		((ClickedOnElementListener) b).doubleClick(e);
	}

	/**
	 * Handles the popup click event by invoking the popupClick methods on listener a and b.
	 * 
	 * @param e
	 *            The ClickedOnElementEvent.
	 * 
	 * @see ClickedOnElementListener#popupClick
	 */
	@Override
	public void popupClick(ClickedOnElementEvent e) {
		((ClickedOnElementListener) a).popupClick(e);
		((ClickedOnElementListener) b).popupClick(e);
	}

	/**
	 * Creates an event multicaster instance which chains listener-a with listener-b.
	 * 
	 * @param a
	 *            listener-a
	 * 
	 * @param b
	 *            listener-b
	 */
	protected ClickedOnElementEventMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	/**
	 * Returns the resulting multicast listener from adding listener-a and listener-b together. If listener-a is null, it returns listener-b; If listener-b is null, it returns listener-a If neither
	 * are null, then it creates and returns a new ClickedOnElementEventMulticaster instance which chains a with b.
	 * 
	 * @param a
	 *            event listener-a
	 * @param b
	 *            event listener-b
	 */
	protected static EventListener addInternal(EventListener a, EventListener b) {
		return (a == null) ? b : (b == null) ? a : new ClickedOnElementEventMulticaster(a, b);
	}

	/**
	 * Returns the resulting multicast listener after removing the old listener from this multicaster's chain.
	 * Returns this instance if the old listener is not contained.
	 * 
	 * @param oldl
	 *            the old listener
	 */
	protected EventListener remove(ClickedOnElementListener oldl) {
		// Direct child match removes just that side, leaving one occurrence of a duplicate
		// elsewhere in the chain.
		if (oldl == this.a) {
			return this.b;
		}
		if (oldl == this.b) {
			return this.a;
		}

		// Recurses into nested chains; remove returns the same object when oldl is not
		// found.
		EventListener a2 = ClickedOnElementEventMulticaster.remove((ClickedOnElementListener) this.a, oldl);
		EventListener b2 = ClickedOnElementEventMulticaster.remove((ClickedOnElementListener) this.b, oldl);

		if ((a2 == this.a) && (b2 == this.b)) {
			return this; // it's not here
		}
		// Rebuilt through addInternal so a side that became null collapses to the other side
		// rather than keeping a null link.
		return ClickedOnElementEventMulticaster.addInternal(a2, b2);
	}
}
