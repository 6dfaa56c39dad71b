package de.daltalia.ki.util;

/**
 * JUnit's Assert with the switch that turns the project's own consistency checks on.
 */
public class Assert extends junit.framework.Assert {
  public static final boolean ASSERTION_ON = true;
}
