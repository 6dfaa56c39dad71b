/*
 * Checked wrapper for an exception raised while running a delegate function; the static factory
 * returns an existing CollectionsHelperException unchanged instead of nesting it inside another
 * one.
 */
package de.daltalia.ki.util.collection;

public class CollectionsHelperException extends java.lang.Exception{
  /**
   * The wrapped exception occurred while executing the delegate function.
   */
  private final Exception nestedException;

  protected CollectionsHelperException(Exception nestedException) {
    this.nestedException = nestedException;
  }

  public static final CollectionsHelperException createCollectionsHelperException(Exception ex) {
    // Passing an existing wrapper through keeps the nesting one level deep, so getNestedException
    // reaches the first cause.
    if(ex instanceof CollectionsHelperException) {
      return (CollectionsHelperException)ex;
    }
    else {
      return new CollectionsHelperException(ex);
    }
  }

  public final Exception getNestedException() {
    return nestedException;
  }
}
