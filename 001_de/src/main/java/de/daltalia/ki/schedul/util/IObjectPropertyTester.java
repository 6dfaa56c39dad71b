/*
 * Tests a property of one object and answers true or false.
 */
package de.daltalia.ki.schedul.util;

public interface IObjectPropertyTester{
public boolean testProperty(Object obj);
}
