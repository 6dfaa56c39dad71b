package de.daltalia.ki.util.collection;

/**
 * Base of the iterators with exception: next runs nextWithException and passes a checked
 * exception on unchecked.
 */
public abstract class AbstractIteratorWithException implements IteratorWithException {

  public abstract boolean hasNext();

  public abstract Object nextWithException() throws Exception;

  public Object next() {
    try {
      return nextWithException();
    }
    catch(RuntimeException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new RuntimeException(CollectionsHelperException.createCollectionsHelperException(ex));
    }
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
