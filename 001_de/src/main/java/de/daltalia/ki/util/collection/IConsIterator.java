package de.daltalia.ki.util.collection;

import java.util.Iterator;

/**
 * An iterator seen as a list: its first element and the iterator of the rest.
 */
public interface IConsIterator extends Iterator {
  IConsIterator EMPTY_CONS_ITERATOR = new ConsIterator(null, null);

  Object first();

  IConsIterator rest();
}
