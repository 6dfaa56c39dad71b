/*
 * Actor subtype that meets ISupplyObject with callbacks that do nothing. Being assigned or
 * unassigned changes no state, encode has no effect and getDemanders returns null rather than a
 * list.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import java.util.ArrayList;

/**
 * Supply object for Oskar-Award- Example.
 */
public class SupplyObjectActor extends Actor implements ISupplyObject {

	// ----------------- CONSTRUCTORS -------------------------------------
	public SupplyObjectActor() {
		super();
	}

	/**
	 * The name is set through setActorName after the no-argument super constructor, not passed to
	 * an Actor constructor.
	 */
	public SupplyObjectActor(String name) {
		super();
		setActorName(name);
	}

	// ----------- METHOD IMPLEMENTATIONS FOR 'ISUPPLYOBJECT' -------------
	public void notifyBeingAssigned(IDemandObject thisDemandObject) {
	}

	public void notifyBeingUnassigned(IDemandObject thisDemandObject) {
	}

	public void encode() {
	}

	public ArrayList getDemanders() {
		return null;
	}

}
