package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;

/**
 * Interface for e conflict Evaluator
 */
public interface IConflictEvaluator extends INamed {

	/**
	 * @param violationObject
	 *            is the violation-object as an argument and
	 * @return a list of demand object disturbers of the currently assigned
	 *         demand-object (currently and usual assigned to the same supply
	 *         object as the given demand object )
	 */
	public ArrayList getDisturber(IAssignmentProblem thisProblem,
			IRestriction thisRestriction, IDemandObject violationObject);

	/**
	 * Returns the name of this conflict evaluator.
	 */
	public String getName();

	/**
	 * @return the verbal description of this conflict evaluator
	 */
	public String getVerbalisation();

	/**
	 * Only active evaluators are returned by getActiveConflictEvaluators.
	 */
	public boolean isActive();

	public String toString();
}
