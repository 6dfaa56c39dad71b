package de.daltalia.ki.util.functions;

/**
 * Decides whether an element is accepted, e.g. by a select iterator.
 */
public interface IPredicateFunction {
  boolean isElementOk(Object element) throws Exception;
}
