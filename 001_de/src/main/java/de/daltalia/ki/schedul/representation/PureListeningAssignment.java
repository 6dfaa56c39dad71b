/*
 * Mirrors a solver's events into a pure assignment snapshot: single assignments and optimisation
 * state changes update the inherited entries, and progress notifications are ignored.
 */
package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;

public class PureListeningAssignment extends PureAssignment implements
		IAssignmentListener {

	public PureListeningAssignment(IAssignmentProblem thisProblem) {
		super(thisProblem);
	}

	public void notifyOptimisationFound(ISolutionStateChange stateChange) {
		stateChange.applyTo(this);
	}

	public void notifyAssignment(IDemandObject thisDemander,
			ISupplyObject thisSupplier) {
		// The demander must be one captured at construction; otherwise the inherited entry lookup
		// fails.
		this.assign(thisDemander, thisSupplier);
	}

	// methods we dont want to be informed about on this layer...

	public void notifyProgress(int estimatedPercent) {
		// do nothing
	}

	public void notifyProgressOfOptimisation(int minimumPercent) {
		// do nothing
	}

}
