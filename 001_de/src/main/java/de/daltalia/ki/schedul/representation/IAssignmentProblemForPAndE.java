package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.schedul.exceptions.CokeNoActiveProposalFound;
import de.daltalia.ki.schedul.exceptions.CokeNoActiveSelectorFound;
import de.daltalia.ki.schedul.representation.selector.ISelector;

import java.util.ArrayList;

/**
 * An instance of the assignment problem for CoKe
 */
public interface IAssignmentProblemForPAndE extends IAssignmentProblem {

	/**
	 * The returned list may not be modified.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getActiveConflictEvaluators();

	/**
	 * You should probably only use exactly one active proposal.
	 * 
	 * @return the active proposal
	 */
	public IProposal getActiveProposal() throws CokeNoActiveProposalFound;

	/**
	 * You should probably only use exactly one active selector.
	 * 
	 * @return the active selector
	 */
	public ISelector getActiveSelector() throws CokeNoActiveSelectorFound;

	/**
	 * The returned list may not be modified.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllConflictEvaluators();

	/**
	 * The returned list may not be modified.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllProposals();

	/**
	 * Accessor method for the selectors, that should select the next unassigned
	 * demand object.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllSelectors();

}
