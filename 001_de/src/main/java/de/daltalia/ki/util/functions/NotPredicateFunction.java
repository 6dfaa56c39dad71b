package de.daltalia.ki.util.functions;

/**
 * Accepts exactly the elements the wrapped predicate refuses.
 */
public class NotPredicateFunction implements IPredicateFunction {
  private final IPredicateFunction predicate;

  public NotPredicateFunction(IPredicateFunction predicate) {
    this.predicate = predicate;
  }

  public boolean isElementOk(Object element) throws Exception {
    return !predicate.isElementOk(element);
  }
}
