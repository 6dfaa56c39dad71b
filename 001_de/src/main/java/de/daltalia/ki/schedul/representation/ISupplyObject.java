package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;

/*
 *
 * This ist a common interface for all things, that act as supplierObject<BR> 
 * You should use this interface to ask for and set a state of demand Object
 * 
 */
public interface ISupplyObject extends INamed {

	/**
	 * @return a list of all corresponding demand objects.
	 */
	public ArrayList getDemanders();

	/**
	 * The best practice name of this application-element (like "Person20") see
	 * also Named.getName().
	 * 
	 * @return never null (must be nonempty)
	 */
	public java.lang.String getName();

	/**
	 * Called when a demand object is assigned to this supply object.
	 */
	public void notifyBeingAssigned(IDemandObject obj);

	/**
	 * Called when a demand object is unassigned from this supply object.
	 */
	public void notifyBeingUnassigned(IDemandObject obj);

}
