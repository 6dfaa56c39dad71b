package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.PureAssignment;
import de.daltalia.ki.schedul.util.ISortable;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The sort index comes from the evaluation value in AbstractSolutionStateChange.
 */
public interface ISolutionStateChange extends ISortable {

	public void apply() throws CokeStateChangeInconsistency;

	/**
	 * applies this statechange to the given assignment
	 */
	public void applyTo(PureAssignment toBeSolution);

	/**
	 * Returns a list of all demanders to take care of
	 */
	public LinkedList getDemandersToRespect();

	/**
	 * A Evaluation Value is calculated for every child SolutionStateChange
	 */
	public int getEvaluationValue();

	/**
	 * Returns the demander, which has been assigned / retreated last
	 * 
	 * @return IDemandObject
	 */
	public IDemandObject getLastDemander();

	/**
	 * returns the list of all demanders that are reassigned to a supplier by this step
	 */
	public java.util.ArrayList getReassignedDemanders();

	/**
	 * returns the list of all demanders that are retreated from their supplier by this step
	 */
	public java.util.ArrayList getRetreatedDemanders();

	/**
	 * Number of elementary changes this SolutionStateChange consists of
	 */
	public int getStepLevel();

	/**
	 * undo apply -> but only when not interfering, reflecting exactly recent "apply"
	 */
	public void unapply() throws CokeStateChangeInconsistency;

	/**
	 * Returns a Textual Description of the SolutionStateChange
	 * 
	 * @return String
	 */
	public String verbalize();

} // end of class
