/*
 * A proposal that offers the whole supply list of the problem as candidates for any demander,
 * whatever the demander or the other demanders are.
 */
package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;

public class StandardProposal
	extends AbstractProposal
	implements IProposal {
private boolean active = false;

	public IProposal cloneProposal() {
		// The clone carries over only the active flag, since this class holds no other state.
		StandardProposal myClone = new StandardProposal();
		myClone.setActive(this.isActive());
		return myClone;
	}
		
	public String getName() {
		return "Standard Proposal";
	}
	
	public String getVerbalisation() {
		return "Proposes a random supply";
	}
	public ArrayList makeProposal(
		IDemandObject thisDemander,
		IAssignmentProblem thisAssignmentProblem) {
		return makeProposal(
			thisDemander,
			thisAssignmentProblem.getAllDemandObjects(),
			thisAssignmentProblem.getAllSupplyObjects());
	}
	
	public ArrayList makeProposal(
		IDemandObject thisDemander,
		ArrayList demanders,
		ArrayList supplieres) {
		// Returns the very list it was given, so a caller that edits the result edits that list
		// too.
		return supplieres;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "<proposal: " + this.getName() + ">";
	}
}
