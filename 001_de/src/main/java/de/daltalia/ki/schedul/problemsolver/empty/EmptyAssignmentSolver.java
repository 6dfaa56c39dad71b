package de.daltalia.ki.schedul.problemsolver.empty;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.problemsolver.AbstractProblemSolver;
import de.daltalia.ki.schedul.problemsolver.preprocessor.IPreprocessor;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.ArrayList;

/**
 *Helpclass for assignment optimize APIs when there is no Optimizer
 */
public class EmptyAssignmentSolver extends AbstractProblemSolver {
	/** The preprocessor that is used for the problem. */
	private IPreprocessor problemPreprocessor;
	
	/** The assignment problem. */
	private IAssignmentProblem problem;
	
	/**
	 * True means the preprocessor has not yet run since the last reset, so the next assignRest
	 * will run it.
	 */
	private boolean reset = true;
	
	/** The stop flag. This flag is used to tell the problem solver to stop. */
	private boolean stopFlag = false;
	public EmptyAssignmentSolver(IAssignmentProblem assignmentProblem) {
		super();
		// Registration happens before the problem field is set, so anything reached through
		// register sees it still null.
		register(assignmentProblem);
		this.problem = assignmentProblem;
		reset = true;
	}
	public void assignAll() {
		// Resetting first makes assignAll always rerun the preprocessor, even if assignRest
		// already ran it.
		reset();
		assignRest();
	}
	public void assignRest() {
		if (reset) {
			// Requires setPreprocessor to have been called; with no preprocessor set this throws a
			// NullPointerException.
			problemPreprocessor.process(problem);
			// Cleared after processing, so repeated calls preprocess once until the next reset.
			reset = false;
		}
		
	}
	public void reset() {
		if (getAssignmentProblem() != null) {
			getAssignmentProblem().reset();
		}
		reset = true;
	}
	public IDemandObject select()  throws CokeNoSuitableObjectFound{
		return null;
	}
	public ArrayList propose(IDemandObject demander) {
		return null;
	}
	public boolean solveStep() throws CokeException {
		// Always reports that no step was made, as there is no search to advance.
		return false;
	}
	public boolean stop() {
		this.stopFlag = true;
		return true;
	}
	public void setPreprocessor(IPreprocessor preprocessor) {
		this.problemPreprocessor = preprocessor;		
	}
}
