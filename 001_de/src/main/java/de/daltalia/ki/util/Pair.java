package de.daltalia.ki.util;

/**
 * Pair of two arbitrary objects
 */
public final class Pair {

  /**
   * First object
   */
  private final Object _objectA;

  /**
   * Second object
   */
  private final Object _objectB;

  /**
   * Constructor for a new pair of objects
   *
   * @param objectA  First object
   * @param objectB  Second object
   */
  public Pair(final Object objectA, final Object objectB) {
    _objectA = objectA;
    _objectB = objectB;
  }

  /**
   * Check whether the pair of objects is the same as this pair
   *
   * @param anObject  Object with which to compare this pair
   * @return  Whether the object is the same as this pair or not
   */
  public boolean equals(final Object anObject) {
    // Two pairs are equal when the objects they store are equal.
    if (this == anObject) {
      return true;
    }
    if (!(anObject instanceof Pair)) {
      return false;
    }
    Pair pair = (Pair) anObject;
    // Utils.equals treats two nulls as equal, so pairs holding null compare correctly.
    if (Utils.equals(getObjectA(), pair.getObjectA())
        && Utils.equals(getObjectB(), pair.getObjectB())) {
      return true;
    }
    return false;
  }

  /**
   * Get the first object of the pair
   *
   * @return  First object
   */
  public final Object getObjectA() {
    return(_objectA);
  }

  /**
   * Get the second object of the pair
   *
   * @return  Second object
   */
  public final Object getObjectB() {
    return(_objectB);
  }

  /**
   * Get the hash code for the pair of objects
   *
   * @return  Hash code
   */
  public int hashCode() {
    // The weight 3 keeps swapped pairs apart, e.g. (1,2) gives 1+6=7 and (2,1) gives 2+3=5. Null
    // counts as 0, which matches equals.
    return((getObjectA() == null ? 0 : getObjectA().hashCode())
         + 3 * (getObjectB() == null ? 0 : getObjectB().hashCode()));
  }

}
