package de.daltalia.ki.util.collection;

import java.util.Iterator;

/**
 * Abstract base implementation of the Iterator interface
 * 
 */
public abstract class AbstractIterator implements Iterator{

  /**
   * Redeclared abstract so each subclass must supply its own hasNext, next and remove.
   */
  public abstract boolean hasNext();

  public abstract Object next();

  public abstract void remove();

}
