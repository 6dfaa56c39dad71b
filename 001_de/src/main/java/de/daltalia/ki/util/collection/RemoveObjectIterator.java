package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.Utils;

import java.util.Iterator;

/**
 * Implementation of an Iterator which allows filtering of Objects 
 * using the <code>Utils.equals</code> method. 
 * The Datastructure wraps the Iterator. It does not operate directly on
 * a java.util.Collection.
 *
 */
class RemoveObjectIterator extends AbstractIterator implements Iterator {

  /**
   * Iterator which calls the object filter
   */
  private Iterator _activeIterator;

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
   * @param filterObject filtered object
   */
  public RemoveObjectIterator(Iterator iterator, Object filterObject) {
    _activeIterator = iterator;
    _filterObject = filterObject;
    // Looks ahead once at construction, so hasNext is known before the first next and leading
    // filtered elements are skipped.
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
    // End is signalled by the wrapped iterator being released, so a null element that is not
    // filtered out is still returned.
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
    // Returns the element found by the previous look-ahead and then searches the following one.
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
  private void searchNextElement() {
    try{
      while( _activeIterator.hasNext() ) {
        final Object currentLocalElement = _activeIterator.next();
        // Elements equal to the filter object by Utils.equals are skipped; all others are kept in
        // order.
        if( ! Utils.equals(_filterObject, currentLocalElement) ) {
          _currentElement = currentLocalElement;
          return;
        }
      }
      // Nulling the wrapped iterator and filter marks the end for good; a further next would fail
      // on the null iterator.
      _currentElement = null;
      // make GC possible
      _activeIterator = null;
      _filterObject = null;
    }catch(Exception ex) {
        // Any exception from the wrapped iterator is rethrown unchecked, since next cannot declare
        // checked exceptions.
        throw new RuntimeException(ex);
    }
  }
}
