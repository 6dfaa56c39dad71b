package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.INamed;

/**
 * Common interface for all objects that demand for a state-assignement.<BR>
 */
public interface IDemandObject extends INamed {

	/**
	 * Implemtation of "assign"; sets the object-state of "this" to
	 * "belongs to" the given supply-objekt
	 */
	public void assign(ISupplyObject supplyObject);

	/**
	 * An assigned demand object should know to which supply object it belongs.
	 * 
	 * @return null if it belongs to no supply object / the state is undefined
	 *         otherwise the supply object.
	 */
	public ISupplyObject getAssignedObject();

	/**
	 * Returns the name of this demand object.
	 */
	public String getName();

	/**
	 * @return whether the demandObject is asigned to sypplyObject
	 */
	public boolean isAssigned();

	/**
	 * Removes the current assignment - the state changes from "belongs to" to
	 * "unassigned". Unassigning twice is wrong and should produce an error.
	 */
	public void unassign();

}
