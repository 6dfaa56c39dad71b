/*
 * Compares arbitrary objects by their string forms under the default locale's collation;
 * String.valueOf turns null into the text "null", so null arguments sort as that word instead of
 * failing.
 */
package de.daltalia.ki.util.comparator;

import java.text.Collator;
import java.util.Comparator;

public class ToStringComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		return Collator.getInstance().compare(String.valueOf(o1), String.valueOf(o2));
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof ToStringComparator);
	}
	
	@Override
	public int hashCode() {
		return ToStringComparator.class.hashCode();
	}
	
	public final static ToStringComparator getInstance() {
		return _instance;
	}
	
	private final static ToStringComparator _instance = new ToStringComparator();
}
