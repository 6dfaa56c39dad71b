package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.AbstractNamed;

import java.util.ArrayList;

/**
 * Base class for proposals. A proposal starts inactive.
 */
public abstract class AbstractProposal extends AbstractNamed implements
		IProposal {
	private boolean active = false;

	/**
	 * This Method Clone a Proposal Instance
	 */
	public IProposal cloneProposal() {
		// reference of the used object
		StandardProposal myClone;

		// The clone is always a StandardProposal whatever the runtime class, and only the active
		// flag is copied.
		myClone = new StandardProposal();
		myClone.setActive(isActive());

		return myClone;
	}

	/**
	 * This methode return a boolean if a proposal is active or inactive
	 * 
	 * @return a proposal with the state activ or inactiv
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * This method set a value for the Active Value
	 * 
	 * @param thisIsActive
	 */
	public void setActive(boolean thisIsActive) {
		active = thisIsActive;
	}

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract ArrayList makeProposal(IDemandObject thisDemander,
			ArrayList demandObjects, ArrayList supplyObjects);

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract String getVerbalisation();

	/**
	 * Convenience method: Extracts required arraylists from problem instance
	 */
	public ArrayList makeProposal(IDemandObject thisDemander,
			IAssignmentProblem thisAssignmentProblem) {
		// The problem's own lists are passed by reference. An implementation that changes them
		// changes the problem.
		return makeProposal(thisDemander,
				thisAssignmentProblem.getAllDemandObjects(),
				thisAssignmentProblem.getAllSupplyObjects());
	}
}
