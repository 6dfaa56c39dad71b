package de.daltalia.ki.schedul.representation;

/**
 * <code>StandardRestriction</code> definiert ein Objekt, das niemals verletzt wird.
 * Damit ist die <code>test()</code> -Methode immer erfolgreich.
 */
public class StandardRestriction extends AbstractRestriction implements IRestriction {
	/**
	 * Set to the shared StandardConflictEvaluator, but the getter below returns null.
	 */
	private IConflictEvaluator conflictEvaluator =
		StandardConflictEvaluator.getInstance();
	public IConflictEvaluator getConflictEvaluator() {
		return null;
	}
	public String getName() {
		return "Default restriction";
	}
	public String getVerbalisation() {
		return "restriction, that never is violated";
	}
	/**
	 * Null means "not violated". Because this always returns null, the restriction never reports a
	 * violation.
	 */
	public IViolation test(
		IAssignmentProblem assignmentProblem,
		IDemandObject demand) {
			return null;
	}
	public String toString() {
		return "<restriction: " + this.getName() + ">";
	}
}
