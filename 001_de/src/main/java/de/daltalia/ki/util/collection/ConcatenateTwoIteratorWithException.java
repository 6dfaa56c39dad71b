package de.daltalia.ki.util.collection;

import java.util.Iterator;

/**
 * Implementation for <code>concatenate</code> using exception support for Iterator
 * in CollectionHelper
 */
class ConcatenateTwoIteratorWithException extends AbstractIteratorWithException implements Iterator
{
  /**
   * Reference to first Iterator.
   */
  private IteratorWithException iteratorA;
  /**
   * Reference to second Iterator
   */
  private IteratorWithException iteratorB;

  /**
   * Creates a new <code>ConcatenateTwoIteratorWithException</code> instance.
   *
   */
  public ConcatenateTwoIteratorWithException(IteratorWithException iteratorA, IteratorWithException iteratorB)
  {
  	this.iteratorA = iteratorA;
  	this.iteratorB = iteratorB;
  }

  /**
   * Returns true if the iteration has more elements.
   *
   * @return <code>true</code> if the iterator has more elements.
   */
  public boolean hasNext(){
    // A null iteratorA means the first iterator was already found exhausted; from then on only
    // iteratorB is consulted.
    if(iteratorA!=null) {
       if(iteratorA.hasNext()) {
         return true;
       }
       else {
         // release the exhausted first iterator for garbage collection
         iteratorA = null;
         // Once iteratorA is dropped, the answer rests wholly on iteratorB, so iteratorB must not
         // be null.
         return iteratorB.hasNext();
       }
    }
    else {
      return iteratorB.hasNext();
    }
  }

  /**
   * Returns the next element, taken from the first iterator until it is exhausted.
   *
   * @return an <code>Object</code> value
   * @exception Exception if an error occurs
   */
  public Object nextWithException() throws Exception {
    // Mirrors hasNext: drains iteratorA first, then switches to iteratorB for good.
    if(iteratorA!=null) {
       if(iteratorA.hasNext()) {
         return iteratorA.nextWithException();
       }
       else {
         // release the exhausted first iterator for garbage collection
         iteratorA = null;
         return iteratorB.nextWithException();
       }
    }
    else {
      // After the switch this branch calls nextWithException on iteratorB.
      return iteratorB.nextWithException();
    }
  }
}
