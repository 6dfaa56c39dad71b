package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.PureAssignment;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Represents an AbstractSolutionStateChange, which does NOT have an influence on the assignment.
 */

public class NoSolutionStateChange extends AbstractSolutionStateChange implements ISolutionStateChange {
	private IDemandObject savedDemand;
	private int evaluationValue;

	/**
	 * The demander is recorded only for reporting; it is never assigned.
	 */
	public NoSolutionStateChange(IDemandObject thisDemand, int newEvaluationValue) {
		
		savedDemand = thisDemand;
		evaluationValue = newEvaluationValue;
	}

	/**
	 * Does nothing, so apply and unapply are always consistent.
	 */
	public void apply() throws CokeStateChangeInconsistency {
	}

	public void applyTo(PureAssignment toBeSolution) {
	}

	public LinkedList getDemandersToRespect() {
		LinkedList retList = new LinkedList();
		retList.add(this.savedDemand);

		return retList;

	}
	/**
	 * Returns the int
	 * 
	 * @return int
	 */
	public int getEvaluationValue() {
		return evaluationValue;
	}
	/**
	 * Always empty, as no demander is moved.
	 * @return java.util.LinkedList
	 */
	public LinkedList getMovedDemanders() {
		LinkedList retlist = new LinkedList();
		return retlist;
	}
	/**
	 * Returns the demander, which has been assigned / retreated last
	 * 
	 * @return IDemandObject
	 */
	public IDemandObject getLastDemander() {
		return this.savedDemand;
	}

	/**
	 * Always empty, as no demander is reassigned by this step.
	 */
	public ArrayList getReassignedDemanders() {
		ArrayList retlist = new ArrayList();
		return retlist;
	}
	/**
	 * Always empty, as no demander is retreated by this step.
	 */
	public ArrayList getRetreatedDemanders() {
		ArrayList retlist = new ArrayList();
		return retlist;
	}
	/**
	 * No elementary change is contained.
	 * @return int
	 */
	public int getStepLevel() {
		// Zero, so composing with it adds no step level.
		return 0;
	}
	/**
	 * @param newEvaluationValue
	 *            int
	 */
	public void setEvaluationValue(int newEvaluationValue) {
		evaluationValue = newEvaluationValue;
	}

	public void unapply() throws CokeStateChangeInconsistency {
	}

	/**
	 * The same text for every instance; it names no demander.
	 */
	public String verbalize() {
		return "()";
	}

}
