package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IPredicateFunction;

import junit.framework.Assert;

/**
 * Implementation of an Iterator which allows filtering of Objects 
 * using the <code>IPredicateFunction</code> interface. 
 * The Datastructure wraps the Iterator. It does not operate directly on
 * a java.util.Collection.
 *
 * In contrast to SelectIterator this class supports the 
 * IteratorWithException.
 * 
 */
class SelectIteratorWithException extends AbstractIteratorWithException {

  /**
   * Iterator which calls the embedded Predicate
   */
  private IteratorWithException _activeIterator;

  /**
   * Filter
   */
  private IPredicateFunction _filterFunction;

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
   * @param filterFunction Predicate function performing the filter operation
   */
  public SelectIteratorWithException(IteratorWithException iterator, IPredicateFunction filterFunction) throws Exception {
    // Both the iterator and the predicate are required; the first search runs straight after.
    Assert.assertNotNull(iterator);
    Assert.assertNotNull(filterFunction);
    _activeIterator = iterator;
    _filterFunction = filterFunction;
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
   */
  public Object nextWithException() throws Exception{
    // Returns the cached match; any exception from the look-ahead search propagates to the caller.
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
   * Cache the next element fulfilling the Predicate.
   */
  private void searchNextElement() throws Exception {
    // Checked exceptions from the wrapped iterator or from the predicate propagate unwrapped.
    while( _activeIterator.hasNext() ) {
      final Object currentLocalElement = _activeIterator.nextWithException();
      if( _filterFunction.isElementOk(currentLocalElement)) {
        _currentElement = currentLocalElement;
        return;
      }
    }
    // end of the wrapped iteration reached
    _currentElement = null;
    // Nulling the wrapped iterator marks the end for hasNext and frees the predicate.
    _activeIterator = null;
    _filterFunction = null;
  }
}
