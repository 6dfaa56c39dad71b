package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.schedul.exceptions.CokeUnknownObjectException;

import java.util.ArrayList;

/**
 * This interface provides a pure list-like interface to the (abstract)
 * assignment-information behind the objects.<BR>
 * 
 * the thing behind that is like a (pure) instance that consists only of the
 * relation-informations.<BR> the objects dont know "their assignments"
 * themselves.
 */
public interface IPureAssignment {

	/**
	 * Overwrite the information of the problem instance with the information
	 * this pure assignment instance holds.<BR>
	 */
	public void apply();

	/**
	 * Method to get the assigned supply object.
	 * 
	 * @param demandObject
	 */
	public ISupplyObject assignedObject(IDemandObject demandObject)
			throws CokeUnknownObjectException;

	/**
	 * A supplyObject should be able to get information, which demand object
	 * currently depends on it. this method provides this information.
	 * 
	 * @param supplyObject
	 *            give the supply Object for which you want to know the depending
	 *            demand objects
	 * @return the list of all depending demand objects of the resource
	 *         supplyObject.
	 */
	public ArrayList referencedBy(ISupplyObject supplyObject);

}
