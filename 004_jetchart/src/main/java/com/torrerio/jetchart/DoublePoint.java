package com.torrerio.jetchart;

/**
 * DoublePoint defines a point using double coordinates instead of integer.
 */
class DoublePoint {
  double x;
  double y;

  DoublePoint() {
  }

  DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Prints the x, y coordinates
   * @see StringBuffer
   */
  public String toString() {
    // The format is "x,y" with no space, for example "1.5,2.0".
    StringBuffer buf = new StringBuffer(Double.toString(x));
    buf.append(",");
    buf.append(Double.toString(y));
    return buf.toString();
  }
}
