package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

/**
 * implementing classes of this interface can register itself to be notified on each assignment by an implementing solver.
 *
 */
 
public interface IAssignmentListener {
    /**
     * Called with a state change that improves the solution.
     */
    public void notifyOptimisationFound (ISolutionStateChange stateChange); 
	public void notifyAssignment(IDemandObject thisDemander, ISupplyObject thisSupplier);
	public void notifyProgress(int estimatedPercent);
	public void notifyProgressOfOptimisation(int minimumPercent);
} // end of class
