package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeProblemsolverNotSuitableException;
import de.daltalia.ki.schedul.problemsolver.pande.RedistributeAssignmentListener;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.IViolation;
import de.daltalia.ki.schedul.representation.ViolationOfAnAssignment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;

/**
 * Holds at most one listener reference; several listeners are kept inside one
 * RedistributeAssignmentListener.
 */
public abstract class AbstractProblemSolver implements IBasicProblemSolver {
    private IAssignmentListener assignmentListener;
    private IAssignmentProblem myProblem;

    /**
     * Adds a listener; several listeners are combined in a RedistributeAssignmentListener.
     */
    public void addListener(IAssignmentListener thisListener) {
		// First listener is stored directly, with no wrapper.
		if (assignmentListener == null) {
			this.assignmentListener = thisListener;	
			return;
		}
		// An existing redistributor is extended, not nested inside another one.
		if (this.assignmentListener instanceof RedistributeAssignmentListener) {
			((RedistributeAssignmentListener)this.assignmentListener).addListener(thisListener);
			return;
		}
		else {
			// Second listener: both the new and the old listener move into a fresh redistributor.
			RedistributeAssignmentListener tmpListener = new RedistributeAssignmentListener();
			tmpListener.addListener(thisListener);
			tmpListener.addListener(assignmentListener);
			this.assignmentListener = tmpListener;
		}
    }
    protected IAssignmentListener getAssignmentListener() {
        return assignmentListener;
    }

    public void register(IAssignmentProblem problem) {
        // Registration failure, or a failure while setting the problem, ends in Assert.fail, which
        // throws an AssertionFailedError rather than a checked exception.
        if (ProblemsolverRegistry.getInstance().register(this, problem) == true)
        {
            try {
                this.setAssignmentProblem(problem);
            } catch (Exception e) {
                Assert.fail("Could not register problemsolver for probleminstance - setting problem failed");
            }
        }
        else {
            Assert.fail("Could not register problemsolver for probleminstance");
        }
    }

    /**
     * Drops every listener at once, including any combined redistributor.
     */
    public void removeAllListeners() {
        assignmentListener = null;
    }
    /**
     * finds best matching supplyObject for a given DemandObject.
     * This algorithm is not optimal.
     * Prerequisite: suplObject should be assignable to the DemandObject.
     * @return de.daltalia.ki.schedul.representation.ISupplyObject
     * @param thisDemand de.daltalia.ki.schedul.representation.IDemandObject
     * @param thisSupplyList java.util.ArrayList
     */
    protected ISupplyObject findBestSupplier(IDemandObject thisDemand, ArrayList thisSupplyList) {
        // Trial-assigns each candidate, evaluates it, then unassigns, so the demander ends
        // unassigned. A strict less-than keeps the earliest candidate on ties. The loop stops
        // early at violation 0, since no lower value is expected. An empty list returns null.
        // Example: violations 5, 3, 3 pick the second candidate.
        ISupplyObject supplyObject = null;
        IViolation supplyViolation =null;
        ISupplyObject bestSupplyObject = null;
        IViolation bestSupplyViolation = null;
        Iterator it = thisSupplyList.iterator();
        while(it.hasNext()) {
            supplyObject = (ISupplyObject) it.next();
            thisDemand.assign(supplyObject);            
            supplyViolation = evaluateViolation(thisDemand);                
            if (bestSupplyObject == null) {
                bestSupplyObject = supplyObject;
                bestSupplyViolation = supplyViolation;
            }
            else {
                if (supplyViolation.getValue() < bestSupplyViolation.getValue()) {
                    bestSupplyObject = supplyObject;
                    bestSupplyViolation = supplyViolation;
                }
            }
            // Unassign runs before the early return so the trial assignment never persists.
            thisDemand.unassign();
            if (bestSupplyViolation.getValue() == 0) return bestSupplyObject;                
        }
        return bestSupplyObject;
    }
    protected ViolationOfAnAssignment evaluateViolation(IDemandObject thisDemand) {
        return getAssignmentProblem().evaluateViolation(thisDemand);
    }
    protected int evaluateViolationValue(IDemandObject thisDemand) {
        return getAssignmentProblem().evaluateViolationValue(thisDemand);
    }
    protected int evaluateViolationValue(Collection demandList) {
        return getAssignmentProblem().evaluateViolationValue(demandList);
    }

    public IAssignmentProblem getAssignmentProblem() {
        return myProblem;
    }
    
    /**
     * Stores the problem without checking it; subclasses may override and throw.
     */
    public void setAssignmentProblem(IAssignmentProblem newProblem) throws CokeProblemsolverNotSuitableException {
        myProblem = newProblem;
    }
    
    /**
     * This method assigns all assignable objects to the supplyList.
     * Without optimizing the assignment.
     */
    public abstract void assignAll();
    /**
     * This method solves step by step the current schedul problem.
     * The implemented algorithm does NOT need to be suitable
     * for any kind of Scheduling Problem.
     */   
    public abstract void assignRest();
    public abstract void reset();
    /** This method solves step by step the current schedul problem.
     *
     * The implemented algorithm does NOT need to be suitable
     * for any kind of Scheduling Problem.
     */
    public abstract boolean solveStep() throws CokeException;
	/**
	 * Stops solver immediately, solution depends on implementation
	 * e.g. assign rest
	 *
	 */
	public abstract boolean stop();

}
