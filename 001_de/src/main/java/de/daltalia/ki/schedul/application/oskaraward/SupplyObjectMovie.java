/*
 * Movie subtype that meets ISupplyObject with callbacks that do nothing. Assignment notifications
 * are ignored, getDemanders returns null rather than a list, and the three identifier getters
 * return void with empty bodies.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import java.util.ArrayList;

/**
 * Supply object for Oskar-Award- Example.
 */
public class SupplyObjectMovie extends Movie implements ISupplyObject {

	// ----------------- CONSTRUCTORS -------------------------------------
	public SupplyObjectMovie() {
		super();
	}

	/**
	 * The name goes straight to Movie's String constructor, whereas SupplyObjectActor sets its
	 * name afterwards.
	 */
	public SupplyObjectMovie(String moviename) {
		super(moviename);
	}

	// ----------- METHOD IMPLEMENTATIONS FOR 'ISUPPLYOBJECT' -------------
	public void notifyBeingAssigned(IDemandObject thisDemandObject) {
	}

	public void notifyBeingUnassigned(IDemandObject thisDemandObject) {
	}

	public ArrayList getDemanders() {
		return null;
	}

	public void getApplicationIdentifier() {
	}

	public void getInstanceIdentifier() {
	}

	public void getKnowledgeType() {
	}

}
