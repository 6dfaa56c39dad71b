package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.Utils;

import junit.framework.Assert;

/**
 * Implementation of an Iterator which allows filtering of Objects 
 * using the <code>Utils.equals</code> method. 
 * The Datastructure wraps the Iterator. It does not operate directly on
 * a java.util.Collection.
 * In contrast to RemoveObjectIterator this class supports the 
 * IteratorWithException.
 * 
 */
class RemoveObjectIteratorWithException extends AbstractIteratorWithException {

  /**
   * Iterator which calls the object filter
   */
  private IteratorWithException _activeIterator;

  /**
   * Filter
   */
  private Object _filterObject;

  /**
   * Currently active elements
   */
  private Object _currentElement;

  /**
   * Creates an instance. The constructor performs a next iteration
   * to make the iterator aware
   * if the filter criterium was already fulfilled on instation.
   *
   * @param iterator Iterator to wrap.
   * @param aFilterObject filtered object
   */
  public RemoveObjectIteratorWithException(IteratorWithException iterator, Object aFilterObject) throws Exception {
    // The wrapped iterator must not be null, or the first search would fail at once.
    Assert.assertNotNull(iterator);
    _activeIterator = iterator;
    _filterObject = aFilterObject;
    // Looks ahead at construction, so exceptions from the wrapped iterator can already arise here.
    searchNextElement();
  }

  /**
   * Returns <tt>true</tt> if the iteration has more elements.
   * (In other words, returns <tt>true</tt> if next would return an element
   * rather than throwing an exception.)
   *
   * @return <tt>true</tt> if the iterator has more elements.
   */
  public boolean hasNext(){
    // End is signalled by the nulled wrapped iterator, so null elements that pass the filter are
    // still returned.
    if(_activeIterator!=null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Returns the next element in the iteration.
   *
   * @return the next element in the iteration.
   * @exception Exception if an error occurs
   */
  public Object nextWithException() throws Exception {
    // Hands back the cached element; an exception in the following search loses it for the caller.
    final Object oldElement = _currentElement;
    searchNextElement();
    return oldElement;
  }

  /**
   * Unsupported Operation
   *
   */
  public void remove() {
    throw new java.lang.UnsupportedOperationException();
  }

  /**
   * Cache the next element not equal to the filter object.
   */
  private void searchNextElement() throws Exception {
    while( _activeIterator.hasNext() ) {
      // Exceptions from the wrapped iterator propagate unwrapped to the caller of
      // nextWithException.
      final Object currentLocalElement = _activeIterator.nextWithException();
      if( ! Utils.equals(_filterObject, currentLocalElement) ) {
        _currentElement = currentLocalElement;
        return;
      }
    }
    // end of the wrapped iteration reached
    _currentElement = null;
    // Nulling the wrapped iterator is what makes hasNext report false from now on.
    _activeIterator = null;
    _filterObject = null;
  }
}
