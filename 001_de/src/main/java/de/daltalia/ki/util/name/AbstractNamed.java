/*
 * Builds a bounded text form of named objects. appendName writes the name, or "..." once the
 * current depth reaches the limit. toString and getNameIntern both start it at depth 0 with
 * MAX_DEPTH. The static append joins the names of an iterator's elements with ", " and calls
 * appendName one level deeper for AbstractNamed elements, so overrides that list children stop
 * nesting at the limit.
 */
package de.daltalia.ki.util.name;

import java.util.Iterator;

public abstract class AbstractNamed implements INamed {

	private static final int MAX_DEPTH = 10;

	@Override
	public String toString() {
		final StringBuffer buff = new StringBuffer();
		buff.append(super.toString());
		buff.append("[");
		appendName(buff, 0, MAX_DEPTH);
		buff.append("]");
		return buff.toString();
	}

	public void appendName(final StringBuffer buff, final int currDepth, final int maxDepth) {
		if (currDepth >= maxDepth) {
			buff.append("...");
		} else {
			buff.append(getName());
		}
	}

	protected String getNameIntern() {
		final StringBuffer buff = new StringBuffer();
		appendName(buff, 0, MAX_DEPTH);
		return buff.toString();
	}

	/**
	 * Appends the names of all elements of the iterator, separated by ", ".
	 * Appends "..." instead once the maximum depth is reached.
	 */
	public static void append(final Iterator it, final StringBuffer buff, final int currDepth, final int maxDepth) {
		// Once the limit is reached the iterator is not read at all and only "..." is written.
		if (currDepth < maxDepth) {
			while (it.hasNext()) {
				// Each element must implement INamed, otherwise this cast throws
				// ClassCastException.
				final INamed element = (INamed) it.next();
				if (element instanceof AbstractNamed) {
					((AbstractNamed) element).appendName(buff, currDepth + 1, maxDepth);
				} else {
					buff.append(element.getName());
				}
				// The separator goes only between elements, so there is no trailing ", ".
				if (it.hasNext()) {
					buff.append(", ");
				}
			}
		} else {
			buff.append("...");
		}
	}

	public abstract String getName();
}
