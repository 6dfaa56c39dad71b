package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.problemsolver.gui.ProgressBarControler;
import de.daltalia.ki.schedul.problemsolver.pande.PAndEAssignmentSolver;

/**
 * Opens the Control-Center for the Oskar-Award example, solved by the propose-and-exchange solver.
 */
public class OscarAwardControlCenter {

	public static void main(String[] args) {
		OscarAwardProblem problem = new ProblemInstanceGenerator().generateProblem();
		new ProgressBarControler(problem, new PAndEAssignmentSolver(problem)).openWindow();
	}
}
