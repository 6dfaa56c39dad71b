/*
 * Sorts named objects by their names using the default locale's collation, so the order follows
 * language rules rather than raw character codes. One shared instance is offered, and all
 * instances count as equal.
 */
package de.daltalia.ki.util.comparator;

import de.daltalia.ki.util.name.INamed;

import java.text.Collator;
import java.util.Comparator;

public class NamedComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		// Arguments that do not implement INamed fail here with a ClassCastException.
		return compareNamed((INamed)o1, (INamed)o2);
	}

	private final int compareNamed(INamed o1, INamed o2) {
		return Collator.getInstance().compare(o1.getName(), o2.getName());
	}
	
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof NamedComparator);
	}
	
	@Override
	public int hashCode() {
		return NamedComparator.class.hashCode();
	}
	
	public final static NamedComparator getInstance() {
		return _instance;
	}
	
	private final static NamedComparator _instance = new NamedComparator();
}
