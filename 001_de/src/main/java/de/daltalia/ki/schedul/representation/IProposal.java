package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;

/**
 * This methode represent a very abstrakt Proposal of an assignment problem.
 */
public interface IProposal extends INamed, Cloneable {

	/**
	 * This method clone a proposal
	 * 
	 * @return the Method return the Object(Proposal) in the Class IProposal
	 */
	public IProposal cloneProposal();

	/**
	 * Returns the name of this proposal.
	 */
	public String getName();

	/**
	 * This Method will give a description of a Proposal
	 * 
	 * @return Returns a String of the Proposal
	 */
	public String getVerbalisation();

	/**
	 * @return if a Proposal is active
	 */
	public boolean isActive();

	/**
	 * Convenience method that should be implemented by the IProposalInterface
	 * in subordinate classes
	 * 
	 * @param thisDemander
	 *            the demand-object, that is selected
	 * @param thisAssignmentProblem
	 *            the asignment problem instance
	 */
	public ArrayList makeProposal(IDemandObject thisDemander,
			IAssignmentProblem thisAssignmentProblem);

	/**
	 * Every Proposal should implement its individual proposal-method
	 * 
	 * @param thisDemander
	 *            the demand-object, that is selected
	 * @param demandObjects
	 *            the list of all demand objects
	 * @param supplyObjects
	 *            the list of all supply objects
	 * @return a list proposal.
	 */
	public ArrayList makeProposal(IDemandObject thisDemander,
			ArrayList demandObjects, ArrayList supplyObjects);

	/**
	 * This Method set an active value to a Proposal
	 * 
	 * @param thisIsActive
	 */
	public void setActive(boolean thisIsActive);

	/**
	 * Returns a short text form of this proposal.
	 */
	public String toString();

}
