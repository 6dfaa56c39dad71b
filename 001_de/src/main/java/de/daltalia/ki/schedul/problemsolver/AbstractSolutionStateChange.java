/*
 * Common base for solution state changes: it makes the ISortable sort key the evaluation value and
 * leaves every ISolutionStateChange operation abstract. The elementary, composed and no-op changes
 * subclass it and supply apply/unapply, the demander lists and their own evaluation values.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.PureAssignment;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Represents a state change of an assignment; sorted by its evaluation value.
 *
 */

public abstract class AbstractSolutionStateChange implements ISolutionStateChange {
	
	/**
	 * Sorting changes therefore orders them by whatever evaluation value was last set on each.
	 */
	public int getSortIndex() {
		return getEvaluationValue();
	}

	public abstract void apply() throws CokeStateChangeInconsistency;

	public abstract void applyTo(PureAssignment toBeSolution);

	public abstract LinkedList getDemandersToRespect();

	public abstract int getEvaluationValue();

	public abstract IDemandObject getLastDemander();

	public abstract ArrayList getReassignedDemanders();

	public abstract ArrayList getRetreatedDemanders();

	public abstract int getStepLevel();

	public abstract void unapply() throws CokeStateChangeInconsistency;

	public abstract String verbalize();
} // end of class
