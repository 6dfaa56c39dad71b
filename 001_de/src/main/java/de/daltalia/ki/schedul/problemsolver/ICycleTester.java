package de.daltalia.ki.schedul.problemsolver;

/**
 * Tests whether a solution state change contains a cycle.
 */
public interface ICycleTester {

	/**
	 * Returns true if the change repeats an earlier move.
	 */
	public boolean cycleTest(ISolutionStateChange SolutionStateChange);
}
