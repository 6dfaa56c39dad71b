package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.INamed;

/**
 * This is an abstract Representation of a Restriction of a Problem in CoKe
 */

public interface IRestriction extends INamed {

	/**
	 * This method clone an abstrakt Restriction to a new independent Object
	 * 
	 * @return an IRestriction with the the same properties and content but with
	 *         another memory-adress.<BR>
	 */
	public IRestriction cloneRestriction();

	/**
	 * @return an Instance of the CoKe-Intern ConflictEvaluator Interface to the
	 *         restriction-type
	 */
	public IConflictEvaluator getConflictEvaluator();

	/**
	 * The implementation of this methode is different for every Restriction
	 * Type, that's why the methode is abstract
	 * 
	 * @return a name of a Restriction
	 */
	public String getName();

	/**
	 * The method should return the restriction in verbalized form. This form
	 * contains all variables part of the Restriction in their principally form.
	 * 
	 * @return a String representation of this Instance
	 */
	public String getVerbalisation();

	/**
	 * This Method will give the weight of a Restriction
	 * 
	 * @return a value of weight
	 */
	public int getWeight();

	/**
	 * The implementation of this abstract methode is different for every
	 * Restriction Type
	 * 
	 * @return a boolean active
	 */
	public boolean isActive();

	/**
	 * The implementation of this abstract methode is different for every
	 * Restriction Type
	 * 
	 * @return a boolean linear, if it will representation will be used or not
	 */
	public boolean isLinear();

	/**
	 * This Method will set if a Restriction will be used
	 * 
	 * @param linear
	 */
	public void setLinear(boolean linear);

	/**
	 * This methode will set active to a Restriction
	 * 
	 * @param active
	 */
	public void setActive(boolean active);

	/**
	 * This method set the value of the weight
	 * 
	 * @param weight
	 */
	public void setWeight(int weight);

	/**
	 * Generice method for the test of a Restriction
	 * 
	 * @param thisAssignmentProblem
	 * @param demandObject
	 * @return Return the degree of Violation in an Object
	 */
	public IViolation test(IAssignmentProblem thisAssignmentProblem,
			IDemandObject demandObject);

	/**
	 * Returns a short text form of this restriction.
	 */
	public String toString();
}
