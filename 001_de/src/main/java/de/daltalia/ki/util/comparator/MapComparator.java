/*
 * Orders objects by passing each through a mapping function and comparing the two mapped values
 * with a wrapped comparator. Equality and hash code follow the comparator and function pair, so
 * instances built from equal parts are interchangeable.
 */
package de.daltalia.ki.util.comparator;

import de.daltalia.ki.util.functions.IMapFunction;

import java.util.Comparator;
import java.util.Objects;

public class MapComparator implements Comparator {
	public MapComparator(Comparator delegate, IMapFunction mapFunction) {
		_delegate = delegate;
		_mapFunction = mapFunction;
	}
	
	@Override
	public final int compare(Object o1, Object o2) {
		try {
			return _delegate.compare(_mapFunction.map(o1), _mapFunction.map(o2));
		}
		catch (Exception e) {
			// Any failure from mapping or comparing is rethrown unchecked, because compare cannot
			// declare checked exceptions.
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof MapComparator) {
			if(((MapComparator)obj)._delegate.equals(_delegate) &&((MapComparator)obj)._mapFunction.equals(_mapFunction)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(_delegate, _mapFunction);
	}
	
	private final Comparator _delegate;
	private final IMapFunction _mapFunction;
}
