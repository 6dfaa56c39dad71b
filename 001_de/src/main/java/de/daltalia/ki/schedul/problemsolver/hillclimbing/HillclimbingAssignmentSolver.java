package de.daltalia.ki.schedul.problemsolver.hillclimbing;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoAssignmentFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.problemsolver.AbstractProblemSolver;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.PureAssignment;
import de.daltalia.ki.schedul.representation.StandardProposal;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.RandomSelector;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Solves an assignment problem by repeated random restarts, keeping the best assignment found.
 */
public class HillclimbingAssignmentSolver extends AbstractProblemSolver {
	
	// Strategies
	private IProposal problemProposal = new StandardProposal();
	private ISelector problemSelector = new RandomSelector();

	// Stopflag
	private boolean stopFlag = false;
	private PureAssignment bestAssignment = null;
	/**
	 * Starts at the largest int so the first evaluated assignment always becomes the best.
	 */
	private int bestAssignmentQuality = Integer.MAX_VALUE;

	private int maxrestarts = 200;
	private int restarts;

/**
 * Method HillclimbingAssignmentSolver constructor.
 */
public HillclimbingAssignmentSolver(IAssignmentProblem problem) {
	
	super();

	register(problem);
	
	// restarts counts down from maxrestarts; changing maxrestarts takes effect only at the next
	// reset.
	this.restarts = this.maxrestarts;

}
/**
 * Resets the problem and solves it from the start.
 */
public void assignAll() { 
	
	reset();
	assignRest();
}
/**
 * Method assignRest.
 */
public void assignRest() {
	
	stopFlag = false;
	
	try { 
		// keep restarting until stopped or solveStep reports that the restarts are used up
		while (!stopFlag) {
			// solveStep returns false once all restarts are used, after applying the best
			// assignment.
			if (!this.solveStep()) return;
		}
	} catch (CokeException cxc) {
		// Only a missing assignment fails the run; other solver exceptions end it quietly.
		if (cxc instanceof CokeNoAssignmentFound) {
			Assert.fail("Stopped Problemsolving: No Assignment found."+cxc.getMessage());
			return;
		}
		else {
			return;
		}
	}
}
/**
 * Method reset.
 */
public void reset() {

	// The best result and restart budget are kept when no problem is registered; the selector is
	// reset either way.
	if (getAssignmentProblem() != null) {
		getAssignmentProblem().reset();
		this.bestAssignment = null;
		this.bestAssignmentQuality = Integer.MAX_VALUE;
		this.restarts = this.maxrestarts;
	}
	getProblemSelector().reset(getAssignmentProblem());
}
/**
 * Selects the next demand object to assign.
 * @return de.daltalia.ki.schedul.representation.IDemandObject
 */
public IDemandObject select() throws CokeNoSuitableObjectFound { 

	return getProblemSelector().select();
}
/**
 * Lists the possible suppliers for a demand object.
 * @return java.util.ArrayList
 * @param demander de.daltalia.ki.schedul.representation.IDemandObject
 */
public ArrayList propose(IDemandObject demander) { 

	ArrayList retList = problemProposal.makeProposal(demander, this.getAssignmentProblem());
	return retList;
}
/**
 * Method climbUp.
 */
private void climbUp() throws CokeException { 
	
	// Suche solange, bis keine Probleme mehr vorhanden sind
	IDemandObject demand = this.select();
	// Assigns greedily until the selector returns null, meaning nothing is left to assign.
	while ( demand != null ) {
		if ( demand != null ) {
			ArrayList supplyList = this.propose(demand);
			// A demand with no candidate supplier ends this climb with an exception.
			if (supplyList.isEmpty()) {
				throw new CokeNoAssignmentFound();
			}
			ISupplyObject supplier = this.findBestSupplier(demand, supplyList);
			demand.assign(supplier);				
			demand = this.select();
		} else {
			return;
		} 
	}
	return;
}
/**
 * Methode solveStep.
 */
public boolean solveStep() throws CokeException { 

	if (this.restarts == 0) {
		// Requires at least one completed step, otherwise bestAssignment is still null; with
		// maxrestarts 0 this throws.
		this.bestAssignment.apply();
		System.out.println("");
		return false;
	}
	this.getAssignmentProblem().reset();
	try {
		climbUp();
	} catch (CokeException ce) {}
	int currentQuality = this.getAssignmentProblem().evaluateOverallQuality(); 
	// Strictly lower wins, so among equal qualities the earliest is kept.
	if (currentQuality < this.bestAssignmentQuality) { 
		this.bestAssignment = new PureAssignment(this.getAssignmentProblem()); // copy the assignment
		this.bestAssignmentQuality = currentQuality;
		System.out.print("\nbestAssignmentQuality: " + this.bestAssignmentQuality);
	} else {
		// Progress marks: "!" every 100 restarts, ":" every 10, "." otherwise, e.g. 200 gives "!"
		// and 190 gives ":".
		if (restarts % 100 == 0) {
			System.out.print("!");
		} else {
			if (restarts % 10 == 0) {
				System.out.print(":");
			} else {
				System.out.print(".");
			}
		}
	}
	this.restarts--;
	return true;
}
/**
 * Makes assignRest stop before the next step.
 */
public boolean stop() {
	this.stopFlag = true;
	return true;
}
/**
 * @param newProblemSelector de.daltalia.ki.schedul.representation.selector.ISelector
 */
public void setProblemSelector(ISelector newProblemSelector) {
	problemSelector = newProblemSelector;
}
/**
 * @return de.daltalia.ki.schedul.representation.selector.ISelector
 */
public ISelector getProblemSelector() {
	return problemSelector;
}
public void setMaxrestarts(int maxrestarts) {
	this.maxrestarts = maxrestarts;
}
public int getMaxrestarts() {
	return this.maxrestarts;
}
}
