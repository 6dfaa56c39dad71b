package de.daltalia.ki.util.collection;

import java.util.Iterator;

/**
 * Lets a plain Iterator stand where an IteratorWithException is needed.
 */
public class IteratorWithExceptionAdapter extends AbstractIteratorWithException {
  private final Iterator iterator;

  private IteratorWithExceptionAdapter(Iterator iterator) {
    this.iterator = iterator;
  }

  /**
   * An iterator that already is an IteratorWithException is returned as is.
   */
  public static IteratorWithException createIteratorWithException(Iterator iterator) {
    if(iterator instanceof IteratorWithException) {
      return (IteratorWithException)iterator;
    }
    return new IteratorWithExceptionAdapter(iterator);
  }

  public boolean hasNext() {
    return iterator.hasNext();
  }

  public Object nextWithException() {
    return iterator.next();
  }

  public void remove() {
    iterator.remove();
  }
}
