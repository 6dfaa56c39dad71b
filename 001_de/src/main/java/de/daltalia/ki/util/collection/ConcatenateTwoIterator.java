package de.daltalia.ki.util.collection;

import java.util.Iterator;

/**
 * Implementation for <code>concatenate</code> of two plain Iterators in CollectionHelper:
 * the elements of the first, then those of the second.
 */
class ConcatenateTwoIterator extends AbstractIterator {
  private Iterator iteratorA;
  private final Iterator iteratorB;

  public ConcatenateTwoIterator(Iterator iteratorA, Iterator iteratorB) {
    this.iteratorA = iteratorA;
    this.iteratorB = iteratorB;
  }

  public boolean hasNext() {
    if((iteratorA != null) && iteratorA.hasNext()) {
      return true;
    }
    iteratorA = null;
    return iteratorB.hasNext();
  }

  public Object next() {
    if((iteratorA != null) && iteratorA.hasNext()) {
      return iteratorA.next();
    }
    iteratorA = null;
    return iteratorB.next();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
