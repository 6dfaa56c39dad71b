/*
 * Accepts every non-null element; getInstance returns one shared, stateless instance.
 */
package de.daltalia.ki.util.functions;

public class NullIsFalsePredicateFunction implements IPredicateFunction {

	private static final NullIsFalsePredicateFunction instance = new NullIsFalsePredicateFunction();
	public static final NullIsFalsePredicateFunction getInstance() { return instance; }
	
	public boolean isElementOk(Object obj) throws Exception {
		if (obj != null) {
			return true;
		}
		return false;
	}
}
