package de.daltalia.ki.util.functions;

/**
 * Collects elements one by one and gives the aggregate of all added so far.
 */
public interface IAggregateFunction {
  void add(Object element) throws Exception;

  Object getResult();
}
