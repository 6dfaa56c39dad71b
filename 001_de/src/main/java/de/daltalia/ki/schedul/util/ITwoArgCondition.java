/*
 * Predicate over a pair of objects; ListHelper removes elements of one collection that match any
 * element of another.
 */
package de.daltalia.ki.schedul.util;

public interface ITwoArgCondition{
public boolean testCondition(Object obj1,Object obj2);
}
