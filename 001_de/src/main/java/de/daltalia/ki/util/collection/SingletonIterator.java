/*
 * Iterator over exactly one object: hasNext is true until next is called once, first returns the
 * object at any time, and rest is always the empty cons iterator.
 */
package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.Assert;

class SingletonIterator extends AbstractIterator implements IConsIterator {
  private Object _object = null;
  private boolean _hasNext = true;

  public SingletonIterator(Object anObject) {
    _object = anObject;
  }

  public Object first() {
    return _object;
  }

  public boolean hasNext() {
    return _hasNext;
  }

  public Object next() {
    // The check against a repeated next runs only when Assert.ASSERTION_ON is set.
    if(Assert.ASSERTION_ON) {
      Assert.assertEquals(true, _hasNext);
    }
    _hasNext = false;
    return _object;
  }

  /**
   * Unsupported Operation
   *
   * @exception UnsupportedOperationException always
   */
  public void remove() {
    throw new java.lang.UnsupportedOperationException();
  }

  public IConsIterator rest()
  {
    return IConsIterator.EMPTY_CONS_ITERATOR;
  }
}
