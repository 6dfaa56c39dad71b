/*
 * Predicate over one object; ListHelper.removeWithCondition removes each element for which it
 * returns true.
 */
package de.daltalia.ki.schedul.util;

public interface ICondition{
public boolean testCondition(Object obj);
}
