/*
 * Accepts an element when either nested predicate accepts it; the second predicate is not called
 * once the first accepts, and exceptions from either propagate.
 */
package de.daltalia.ki.util.functions;

public class OrPredicateFunction implements IPredicateFunction {

	private final IPredicateFunction _nestedPredicateFunction1;
	private final IPredicateFunction _nestedPredicateFunction2;
	public OrPredicateFunction(IPredicateFunction nestedPredicateFunction1, IPredicateFunction nestedPredicateFunction2) {
		this._nestedPredicateFunction1 = nestedPredicateFunction1;
		this._nestedPredicateFunction2 = nestedPredicateFunction2;
	}
	
	public boolean isElementOk(Object obj) throws Exception {
		if (_nestedPredicateFunction1.isElementOk(obj) || _nestedPredicateFunction2.isElementOk(obj)) {
			return true;
		}
		return false;
	}
}
