package de.daltalia.ki.util.collection;

import java.io.Serializable;
import java.util.Iterator;

/**
 *
 * Defines an Iterator which can throw an exception during a
 * <code>next</code> method call.
 * This iterator can be thrown using a vanilla java <code>java.util.Iterator</code>
 * <code>
 * for(Iterator iterator = next(); it.hasNext();) {
 *   try {
 *   }
 *   catch(CollectionsHelperException ex) {
 *     Exception nestedException = ex.getNestedException();
 *   }
 * }
 * </code>
 *
 */
public interface IteratorWithException extends Iterator, Serializable
{

  /**
   * Returns the next element in the iteration.
   *
   * @return the next element in the iteration.
   */
  Object nextWithException() throws Exception;

}
