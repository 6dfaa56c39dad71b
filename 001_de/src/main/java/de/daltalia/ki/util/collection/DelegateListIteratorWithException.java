package de.daltalia.ki.util.collection;

import java.util.List;

/**
 * IteratorWithException over the elements of a list.
 *
 */
public class DelegateListIteratorWithException extends AbstractIteratorWithException
{

  /**
   * Delegate list.
   */
  protected final List _delegate;

  /**
   * index of the next element to return
   */
  protected int _cursor = 0;

  /**
   * index of last element returned; -1 if no such
   */
  protected int _lastRet = -1;

  /**
   * Returns <tt>true</tt> if the iteration has more elements.
   * (In other words, returns <tt>true</tt> if next would return an element
   * rather than throwing an exception.)
   *
   * @return <tt>true</tt> if the iterator has more elements.
   */
  public boolean hasNext()
  {
     // The live list size is read on every call, so elements added or removed through the list
     // itself shift what remains.
     if(_cursor != _delegate.size()) {
      return true;
		}
    else {
			return false;
		}
  }

  /*
   * (non-Javadoc)
   * @see de.daltalia.ki.util.collection.IteratorWithException#nextWithException()
   */
  public Object nextWithException() throws Exception
  {
    // Fetches by index, so the cost of each step follows the list's get; past the end the list's
    // own index exception surfaces.
    Object next = _delegate.get(_cursor);
    // Records the returned index before advancing, e.g. cursor 2 returns element 2, sets _lastRet
    // to 2 and cursor to 3.
    _lastRet = _cursor++;
    return next;
  }

  /*
   * (non-Javadoc)
   * @see java.util.Iterator#remove()
   */
  public void remove()
  {
    // Only one remove per returned element; a second call, or one before any next, is rejected.
    if (_lastRet == -1) {
      throw new IllegalStateException();
    }
    _delegate.remove(_lastRet);
    // Removing an earlier index shifts later elements down by one, so the cursor steps back to
    // avoid skipping one.
    if (_lastRet < _cursor) {
      _cursor--;
    }
    _lastRet = -1;
  }

  /**
   * @param aListDelegate list to iterate over
   */
  protected DelegateListIteratorWithException(List aListDelegate)
  {
    _delegate = aListDelegate;
  }

  /**
   * Returns the shared empty iterator for an empty list, otherwise a new delegating iterator.
   */
  static IteratorWithException createIteratorWithException(List aListDelegate)
  {
    // All empty lists share one iterator instance instead of allocating a new one.
    if(aListDelegate.isEmpty())
    {
      return CollectionsHelper.EMPTY_ITERATOR_WITH_EXCEPTION;
    }
    else
    {
      return new DelegateListIteratorWithException(aListDelegate);
    }
  }
}
