package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IMapFunction;

/**
 * Yields the image of each element under a map function; exceptions of the iterator or the
 * function reach the caller of nextWithException.
 */
class MapIteratorWithException extends AbstractIteratorWithException {
  private final IteratorWithException _iterator;
  private final IMapFunction _mapFunction;

  public MapIteratorWithException(IteratorWithException iterator, IMapFunction mapFunction) {
    _iterator = iterator;
    _mapFunction = mapFunction;
  }

  public boolean hasNext() {
    return _iterator.hasNext();
  }

  public Object nextWithException() throws Exception {
    return _mapFunction.map(_iterator.nextWithException());
  }
}
