/*
 * Maps lazily: each next pulls one element from the wrapped iterator and passes it through the
 * function, so hasNext is the wrapped iterator's.
 */
package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IMapFunction;
import java.util.Iterator;

/**
 * Yields the image of each element of an iterator under a map function.
 */
class MapIterator extends AbstractIterator {
  private final Iterator _iterator;
  private final IMapFunction _mapFunction;

  public MapIterator(Iterator iterator, IMapFunction mapFunction) {
    _iterator = iterator;
    _mapFunction = mapFunction;
  }

  public boolean hasNext() {
    return _iterator.hasNext();
  }

  public Object next() {
    try {
      return _mapFunction.map(_iterator.next());
    }
    catch(RuntimeException ex) {
      throw ex;
    }
    catch(Exception ex) {
      // Checked exceptions of the function are wrapped, since next cannot declare them; unchecked
      // ones pass unchanged.
      throw new RuntimeException(ex);
    }
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
