package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;

/**
 * Formats or prints an assignment, either from an instance or from the demand and supply lists.
 */
public interface IAssignmentPrinter {

	/**
	 * This method returns a String-Representation of the assignment
	 * within the given instance.
	 * 
	 * @param problemInstance
	 */
	public abstract String formatAssignment(IAssignmentProblem problemInstance);

	/**
	 * This method returns a String-Representation of an assignment. This
	 * assignment is NOT written into the current default instance (that would
	 * be much to inefficient); instead it is described by the lists of demand-
	 * and supply objects.<BR>
	 * 
	 * @param demandObjects
	 * @param supplyObjects
	 */
	public abstract String formatAssignment(ArrayList demandObjects,
			ArrayList supplyObjects);

	/**
	 * This method prints a String-Representation of the assignment within the
	 * given instance to System.out.
	 * 
	 * @param problemInstance
	 */
	public abstract void printAssignment(IAssignmentProblem problemInstance);

	/**
	 * This method prints a String-Representation of an assignment to
	 * System.out. This assignment is NOT written into the current default
	 * instance (that would be much to inefficient); instead it is described by
	 * the lists of demand- and supply objects.<BR>
	 * 
	 * @param demandObjects
	 * @param supplyObjects
	 */
	public abstract void printAssignment(ArrayList demandObjects,
			ArrayList supplyObjects);

}
