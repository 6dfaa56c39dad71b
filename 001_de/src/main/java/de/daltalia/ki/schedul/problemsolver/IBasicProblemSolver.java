package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeProblemsolverNotSuitableException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;

/**
 * Implementations that extend AbstractProblemSolver register through ProblemsolverRegistry.
 */
public interface IBasicProblemSolver {
	
	/** this method add a listener to the solver.
    * This listener gets notified, if this solver makes an assignment.
	 */
	public void addListener(IAssignmentListener thisListener);

	
	/** This method assigns all assignable objects to the supplyList.
	 * Without optimizing the assignment.
	 */
	public void assignAll();


	/** This method solves step by step the current schedul problem.
	 */
	public void assignRest();
	
	/**
	 * Implementations decide what state reset returns to.
	 */
	public void reset();

	
	/** This method solves step by step the current schedul problem.
     * 
	 * The implemented algorithm does NOT need to be suitable
	 * for any kind of Scheduling Problem.
	 */
	public boolean solveStep() throws CokeException;
	
	/** 
	 * Stops solver immediately, solution depends on implementation
	 * e.g. assign rest
	 */
	public boolean stop();

	
    /**
     * @param newProblem de.daltalia.ki.schedul.representation.IAssignmentProblem
     */
	public void setAssignmentProblem(IAssignmentProblem newProblem) throws CokeProblemsolverNotSuitableException;
	
    /**
     * assignment problem getter
     * @return de.daltalia.ki.schedul.representation.IAssignmentProblem
     */
	public IAssignmentProblem getAssignmentProblem();
	
} // end of class
