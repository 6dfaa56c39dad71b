package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IPredicateFunction;

import java.util.Iterator;

import junit.framework.Assert;

/**
 * Implementation of an Iterator which allows filtering of Objects 
 * using the <code>IPredicateFunction</code> interface. 
 * The Datastructure wraps the Iterator. It does not operate directly on
 * a java.util.Collection.
 *
 */

final class SelectIterator extends AbstractIterator implements Iterator {

  /**
   * Iterator which calls the embedded Predicate
   */
  private Iterator _activeIterator;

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
  public SelectIterator(Iterator iterator, IPredicateFunction filterFunction) {
    // Both the iterator and the predicate are required; a null predicate would fail during the
    // first search.
    Assert.assertNotNull(iterator);
    Assert.assertNotNull(filterFunction);
    _activeIterator = iterator;
    _filterFunction = filterFunction;
    // Looks ahead at construction so the first element satisfying the predicate is ready before
    // hasNext is asked.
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
    // End is signalled by the nulled wrapped iterator, so null elements accepted by the predicate
    // are still returned.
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
  public Object next() {
    // Returns the cached match and searches the next one before returning, so predicate work runs
    // one element ahead.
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
  private void searchNextElement() {
    try{
      while( _activeIterator.hasNext() ) {
        final Object currentLocalElement = _activeIterator.next();
        if( _filterFunction.isElementOk(currentLocalElement))
        {
          _currentElement = currentLocalElement;
          return;
        }
      }
      // End of datastructure reached
      _currentElement = null;
      _activeIterator = null;
      _filterFunction = null;
    }catch(Exception ex) {
      // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
      // RuntimeException.
      if(ex instanceof RuntimeException)
      {
        throw (RuntimeException)ex;
      }
      else
      {
        throw new RuntimeException(ex);
      }
    }
  }
}
