/*
 * Treats an iterator as a cons list: first and rest give the head and the tail, while hasNext and
 * next walk the head and then the rest iterator.
 */
package de.daltalia.ki.util.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields one object in front of the elements of another iterator. Without a rest iterator
 * (both null) it is the empty iterator.
 */
class ConsIterator extends AbstractIterator implements IConsIterator {
  private final Object _first;
  private final Iterator _rest;
  private boolean _firstDone;

  public ConsIterator(Object first, Iterator rest) {
    _first = first;
    _rest = rest;
    // Both null marks the empty iterator; a null first with a non-null rest is still yielded once
    // as an element.
    _firstDone = (first == null) && (rest == null);
  }

  public Object first() {
    return _first;
  }

  public IConsIterator rest() {
    if(_rest == null) {
      return EMPTY_CONS_ITERATOR;
    }
    if(_rest instanceof IConsIterator) {
      return (IConsIterator)_rest;
    }
    // A plain rest iterator is advanced here to build the new head, so that element is consumed
    // from the shared rest and no longer comes out of next on this iterator.
    return _rest.hasNext() ? new ConsIterator(_rest.next(), _rest) : EMPTY_CONS_ITERATOR;
  }

  public boolean hasNext() {
    return !_firstDone || ((_rest != null) && _rest.hasNext());
  }

  public Object next() {
    if(!_firstDone) {
      _firstDone = true;
      return _first;
    }
    if(_rest == null) {
      throw new NoSuchElementException();
    }
    return _rest.next();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
