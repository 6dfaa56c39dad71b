package de.daltalia.ki.schedul.problemsolver.gui;

import de.daltalia.ki.schedul.representation.IDemandObject;

/**
 * Interface for a controller that manages the visualization of solving structures.
 *
 */
public interface IAssignmentControler {
	
	/**
	 * Called with the demand object whose assignment should be optimized locally.
	 */
	public void optimizeLocal(IDemandObject demandObject);

}
