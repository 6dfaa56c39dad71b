package de.daltalia.ki.util;

import de.daltalia.ki.util.math.MathHelper;

import java.awt.geom.Point2D;
import java.io.Serializable;

import de.daltalia.ki.util.Assert;

/**
 * Class for the representation of a position in 2D.
 * It is a mutable object and uniqueness is not required.
 */
public final class Position2D extends Point2D.Double implements Serializable
{
  /**
   * Constructor for 2D position with initial values (0,0).
   */
  public Position2D() {
    super();
  };

  /**
   * Constructor for 2D position with initial values.
   *
   * @param x  initial x position
   * @param y  initial y position
   */
  public Position2D(double x, double y) {
    super(x, y);
  }

  /**
   * Constructor for 2D position with values from another position
   *
   * @param position2D  position to copy
   */
  public Position2D(Position2D position2D) {
    // Copies the coordinates, so later changes to the source do not affect this position.
    super(position2D.x, position2D.y);
  }

  /**
   * Constructor for 2D position with initial values.
   *
   * @param x  initial x position
   * @param y  initial y position
   */
  public Position2D(java.lang.Double x, java.lang.Double y) {
    // Unboxes both arguments; a null argument throws.
    super(x.doubleValue(), y.doubleValue());
  }

  /**
   * Adds a value to existing position values.
   *
   * @param x  x value for shifting
   * @param y  y value for shifting
   */
  public final void add(double x, double y) {
    this.x += x;
    this.y += y;
  }

  /**
   * Add a value (provided by another 2D position) to existing position values.
   *
   * @param pos  Position to add to this position
   */
  public final void add(Position2D pos) {
    add(pos.x, pos.y);
  }

  /**
   * Adds a value to existing position values.
   *
   * @param pos  basis position to be shifted
   * @param x  x value for shifting
   * @param y  y value for shifting
   * @return  new shifted 2D position
   */
  public final static Position2D add(Position2D pos, double x, double y) {
    // The offset is created first and the base added, so pos itself is never modified.
    Position2D newPosition2D = createPosition(x, y);
    newPosition2D.add(pos);
    return(newPosition2D);
  }

  /**
   * Add a position to an existing 2D position values.
   *
   * @param pos1  basis position to be shifted
   * @param pos2  position to add to the shift position
   * @return  new shifted 2D position
   */
  public final static Position2D add(Position2D pos1, Position2D pos2) {
    return(add(pos1, pos2.x, pos2.y));
  }

  /**
   * Adds a value to the existing position,
   * with the additional value constructed with the specified direction and length
   *
   * @param directionInRad  direction of the new value
   * @param length  length of new value
   */
  public final void addWithDirectionAndLength(double directionInRad, double length) {
    // Shifts by the polar offset, e.g. direction PI/2 and length 2 adds (0, 2) up to rounding.
    add(directionAndLengthToPosX(directionInRad, length),
        directionAndLengthToPosY(directionInRad, length));
  }

  /**
   * Adds a value to the existing position,
   * with the additional value constructed with the specified direction and length
   *
   * @param directionInRad  direction of the new value
   * @param length  length of new value
   * @return  new shifted position2D
   */
  public final static Position2D addWithDirectionAndLength(Position2D pos, double directionInRad, double length) {
    // Builds a new position; pos is left unchanged.
    Position2D newPosition2D = createPositionWithDirectionAndLength(directionInRad, length);
    newPosition2D.add(pos);
    return(newPosition2D);
  }

  /**
   * Get the direction to this position when coming from (0,0).
   *
   * @return  angle in 0..2pi, if position is (0,0) angle is 0.0
   */
  public final double angle() {
    return(angle(0.0, 0.0, x, y));
  }

  /**
   * Get the direction to this position when coming from the specified position.
   *
   * @param fromPosX  beginning x value of position vector
   * @param fromPosY  beginning y value of position vector
   * @return  angle in 0..2pi, if both positions are identical angle is 0.0
   */
  public final double angle(double fromPosX, double fromPosY) {
    return(angle(fromPosX, fromPosY, x, y));
  }

  /**
   * Get the direction of a line that connects two specified positions.
   * First position is beginning, second is end of the vector.
   *
   * @param fromPosX  beginning x value of position vector
   * @param fromPosY  beginning y value of position vector
   * @param toPosX  end x value of position vector
   * @param toPosY  end y value of position vector
   * @return  angle in 0..2pi, if both positions are equal then angle is 0.0
   */
  public final static double angle(double fromPosX, double fromPosY, double toPosX, double toPosY) {
    double resultAngle = angleIntern(fromPosX, fromPosY, toPosX, toPosY);
    // The range check runs only when Assert.ASSERTION_ON is set; otherwise the value is returned
    // unchecked.
    if (Assert.ASSERTION_ON) {
      Assert.assertTrue("Angle must be greater than zero, was :" + resultAngle,
                        MathHelper.doubleLowerEqual(0.0, resultAngle));
      Assert.assertTrue("Angle must be lower than two PI, was :" + resultAngle,
                        MathHelper.doubleLower(resultAngle, 2 * Math.PI));
    }
    return(resultAngle);
  }

  /**
   * Get the direction to this position when coming from the specified position.
   *
   * @param fromPos  beginning position of position vector
   * @return  angle in 0..2pi, if both positions are identical angle is 0.0
   */
  public final double angle(Position2D fromPos) {
    // This position is the end point, so the result points from fromPos toward this.
    return(angle(fromPos, this));
  }

  /**
   * Get the direction of a line that connects two specified positions.
   * First position is beginning, second is end of the vector.
   *
   * @param fromPos  beginning position of position vector
   * @param toPosX  end x value of position vector
   * @param toPosY  end y value of position vector
   * @return  angle in 0..2pi, if both positions are identical angle is 0.0
   */
  public final static double angle(Position2D fromPos, double toPosX, double toPosY) {
    return(angle(fromPos.x, fromPos.y, toPosX, toPosY));
  }

  /**
   * Get the direction of a line that connects two specified positions.
   * First position is beginning, second is end of the vector.
   *
   * @param fromPos  beginning position of position vector
   * @param toPos  end position of position vector
   * @return  angle in 0..2pi, if both positions are identical angle is 0.0
   */
  public final static double angle(Position2D fromPos, Position2D toPos) {
    return(angle(fromPos.x, fromPos.y, toPos.x, toPos.y));
  }

  /**
   * Get the direction of a line that connects two specified positions.
   * First position is beginning, second is end of the vector.
   * Angle is in 0..2pi, if both positions are identical angle is 0.0.
   *
   * @param fromPosX  beginning x value of position vector
   * @param fromPosY  beginning y value of position vector
   * @param toPosX  end x value of position vector
   * @param toPosY  end y value of position vector
   * @return  angle in 0..2pi, if both positions are identical angle is 0.0
   */
  private final static double angleIntern(double fromPosX, double fromPosY, double toPosX, double toPosY) {
    // Differences are end minus start, so swapping the arguments turns the angle by PI.
    double deltaY = toPosY - fromPosY;
    double deltaX = toPosX - fromPosX;
    // Identical positions have no direction
    if ((deltaX == 0) && (deltaY == 0)) return(0.0);

    // A vertical line has deltaX of 0, and atan of plus or minus infinity yields plus or minus
    // PI/2, which the branches below map into 0..2pi.
    double angle = Math.atan(deltaY / deltaX);

    // atan only covers -PI/2..PI/2, so left-pointing vectors get PI added. For example, (-1,1)
    // gives -PI/4+PI = 3PI/4 and (-1,-1) gives PI/4+PI = 5PI/4.
    if ((deltaX < 0) && (deltaY >= 0)) return(angle + Math.PI);
    else if ((deltaX < 0) && (deltaY < 0))  return(angle + Math.PI);
    else if (angle < 0) return(angle + 2 * Math.PI);

    // This covers the right half with deltaY >= 0, where the angle is already in 0..PI/2.
    return(angle);
  }

  /**
   * Get a position object with specified x,y values.
   *
   * @param x position x value
   * @param y position y value
   * @return  newly created position object
   */
  public final static Position2D createPosition(double x, double y) {
    return(new Position2D(x, y));
  }

  /**
   * Creates a position of specified direction and length
   *
   * @param directionInRad angle in 0..2pi
   * @param length  length of position
   * @return  new position with the specified values
   */
  public final static Position2D createPositionWithDirectionAndLength(double directionInRad, double length) {
    return(new Position2D(directionAndLengthToPosX(directionInRad, length),
                          directionAndLengthToPosY(directionInRad, length)));
  }

  /**
   * Returns the x-component of a position with the specified direction and length
   *
   * @param directionInRad direction of position in 0..2pi
   * @param length  length of specified position
   * @return  x-component of specified position
   */
  private final static double directionAndLengthToPosX(double directionInRad, double length) {
    // The length is not checked, so a negative length gives a vector in the opposite direction.
    return(Math.cos(directionInRad) * length);
  }

  /**
   * Returns the y-component of a position with the specified direction and length
   *
   * @param directionInRad direction of position in 0..2pi
   * @param length  length of specified position
   * @return  y-component of specified position
   */
  private final static double directionAndLengthToPosY(double directionInRad, double length) {
    return(Math.sin(directionInRad) * length);
  }
  
  /**
   * Get the length of the vector/position
   *
   * @return  length of this position
   */
  public final double distance() {
    // This is the length from the origin; it takes no second point.
    return(Math.sqrt(distanceSq()));
  }
  
  /**
   * Get the squared length of the vector/position
   *
   * @return  squared length of this position
   */
  public double distanceSq() {
    // Uses this position as a vector from (0,0), e.g. (3,4) gives 25.
    double pX = getX();
    double pY = getY();
    
    return(pX * pX + pY * pY);
  }

  /**
   * Get the x position as double object
   *
   * @return  x position as double object
   */
  public final java.lang.Double getXDouble() {
    return(new java.lang.Double(x));
  }

  /**
   * Get the y position as double object
   *
   * @return  y position as double object
   */
  public final java.lang.Double getYDouble() {
    return(new java.lang.Double(y));
  }

  /**
   * Substract a value from existing position values.
   *
   * @param x  x value for substraction
   * @param y  y value for substraction
   */
  public final void substract(double x, double y) {
    // Changes this position in place, unlike the static add methods.
    this.x -= x;
    this.y -= y;
  }

  /**
   * Substract a value (provided by another 2D position)
   * from existing position values.
   *
   * @param pos  Position to substract from this position
   */
  public final void substract(Position2D pos) {
    substract(pos.x, pos.y);
  }

}
