/*
 * A conflict evaluator that never names any disturbing demanders, shared through one lazily
 * created instance from getInstance.
 */
package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;

/**
 * StandardConflictEvaluator liefert keine Informationen über Konflikte. 
 */
public class StandardConflictEvaluator extends AbstractConflictEvaluator {
	private static IConflictEvaluator instance;
	public ArrayList getDisturber(
		IAssignmentProblem situation,
		IRestriction violatedRestriction,
		IDemandObject assignedDemander) {
		// Returns null, not an empty list, for every input, so callers must check for null before
		// iterating.
		return null;
	}
	public static IConflictEvaluator getInstance() {
		if (instance == null) {
			instance = new StandardConflictEvaluator();
		}
		return instance;
	}
	public String getName() {
		return "StandardConflictEvaluator";
	}
	public String getVerbalisation() {
		return "The standard conflict evaluater finds no conflicting demand-objects";
	}
}
