package de.daltalia.ki.util;

/**
 * Triple of three arbitrary objects
 */
public final class Triple {

  /**
   * First object
   */
  private final Object _objectA;

  /**
   * Second object
   */
  private final Object _objectB;

  /**
   * Third object
   */
  private final Object _objectC;

  /**
   * Constructor for a new triple of objects
   *
   * @param objectA  First object
   * @param objectB  Second object
   * @param objectC  Third object
   */
  public Triple(final Object objectA, final Object objectB, final Object objectC) {
    _objectA = objectA;
    _objectB = objectB;
    _objectC = objectC;
  }

  /**
   * Check whether the triple of objects is the same as this triple
   *
   * @param anObject  Object with which to compare this triple
   * @return  Whether the object is the same as this triple or not
   */
  public boolean equals(final Object anObject) {
    // Two triples are equal when the objects they store are equal.
    if (this == anObject) {
      return true;
    }
    if (!(anObject instanceof Triple)) {
      return false;
    }
    Triple pair = (Triple) anObject;
    // Utils.equals allows null elements, which count as equal to null.
    if (Utils.equals(getObjectA(), pair.getObjectA())
        && Utils.equals(getObjectB(), pair.getObjectB())
        && Utils.equals(getObjectC(), pair.getObjectC())) {
      return true;
    }
    return false;
  }

  /**
   * Get the first object of the triple
   *
   * @return  First object
   */
  public final Object getObjectA() {
    return(_objectA);
  }

  /**
   * Get the second object of the triple
   *
   * @return  Second object
   */
  public final Object getObjectB() {
    return(_objectB);
  }

  /**
   * Get the third object of the triple
   *
   * @return  Third object
   */
  public final Object getObjectC() {
    return(_objectC);
  }

  /**
   * Get the hash code for the triple of objects
   *
   * @return  Hash code
   */
  public int hashCode() {
    // The weights 1, 3 and 5 separate permutations, e.g. (1,2,3) gives 1+6+15=22 and (3,2,1) gives
    // 3+6+5=14. Null counts as 0, which matches equals.
    return((getObjectA() == null ? 0 : getObjectA().hashCode())
         + (getObjectB() == null ? 0 : 3 * getObjectB().hashCode())
         + (getObjectC() == null ? 0 : 5 * getObjectC().hashCode()));
  }

}
