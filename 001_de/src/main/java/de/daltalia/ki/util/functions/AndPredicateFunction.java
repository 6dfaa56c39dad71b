/*
 * Accepts an element only when both nested predicates accept it; the second predicate is not
 * called once the first rejects, and exceptions from either propagate.
 */
package de.daltalia.ki.util.functions;

public class AndPredicateFunction implements IPredicateFunction {

	private final IPredicateFunction _nestedPredicateFunction1;
	private final IPredicateFunction _nestedPredicateFunction2;
	public AndPredicateFunction(IPredicateFunction nestedPredicateFunction1, IPredicateFunction nestedPredicateFunction2) {
		this._nestedPredicateFunction1 = nestedPredicateFunction1;
		this._nestedPredicateFunction2 = nestedPredicateFunction2;
	}
	
	public boolean isElementOk(Object obj) throws Exception {
		if (_nestedPredicateFunction1.isElementOk(obj) && _nestedPredicateFunction2.isElementOk(obj)) {
			return true;
		}
		return false;
	}
}
