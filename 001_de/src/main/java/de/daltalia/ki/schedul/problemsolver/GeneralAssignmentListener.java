package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

/**
 * Listener that prints assignments and optimisation progress to the console.
 *
 */

public class GeneralAssignmentListener implements IAssignmentListener {

	/**
	 * A null supplier causes a NullPointerException in this method.
	 */
	public void notifyAssignment(IDemandObject thisDemander, ISupplyObject thisSupplier) {
		System.out.println(new StringBuffer("Assignment: ").append(thisDemander.getName()).append(" -> ").append(thisSupplier.getName()).toString());
	}
	
    /**
     * This is a percentage - value of the progress.
     * It is estimated with relation to the overall number of demanders to be assigned. 
     * 
     * @param estimatedPercent between 0 and 100
     */
    public void notifyProgress(int estimatedPercent) {};

	/**
	 * Prints one star per call and ignores the percentage.
	 */
	public void notifyProgressOfOptimisation(int minimumPercent) {
		System.out.print("*");
	}

	public void notifyOptimisationFound(ISolutionStateChange stateChange) {
		
	}

} // end of class
