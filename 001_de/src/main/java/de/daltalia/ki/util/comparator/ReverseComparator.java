/*
 * Inverts any comparator by swapping the two arguments before delegating, so a sort comes out in
 * descending order of the wrapped comparator.
 */
package de.daltalia.ki.util.comparator;

import de.daltalia.ki.util.Utils;

import java.util.Comparator;
import java.util.Objects;

public class ReverseComparator implements Comparator {
	public ReverseComparator(Comparator delegate) {
		_delegate = delegate;
	}
	
	@Override
	public final int compare(Object o1, Object o2) {
		// Swapping rather than negating the result avoids overflow when the delegate returns
		// Integer.MIN_VALUE.
		return _delegate.compare(o2, o1);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof ReverseComparator) {
			if(Utils.equals(((ReverseComparator)obj)._delegate, _delegate)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hashCode(_delegate);
	}
	
	private final Comparator _delegate;
}
