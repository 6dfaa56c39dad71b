/*
 * Opens a ProgressBarControler for a generated Oscar problem and a PAndEAssignmentSolver, clicks
 * its buttons by their text, and waits for the solver to stop after each click. Two steps leave
 * six of the eight Oscars unassigned; Start then assigns the rest, filling the bar to 100 with
 * quality 5.
 */
package de.daltalia.ki.schedul.problemsolver.gui;

import de.daltalia.ki.schedul.application.oskaraward.OscarAwardProblem;
import de.daltalia.ki.schedul.application.oskaraward.ProblemInstanceGenerator;
import de.daltalia.ki.schedul.problemsolver.pande.PAndEAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.threads.ThreadFactory;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JProgressBar;

import junit.framework.TestCase;

/**
 * The Control-Center's buttons drive the solver: each Step assigns one more Oscar, Start then
 * assigns the rest and fills the global progress bar.
 */
public class ControlCenterTest extends TestCase {

	private OscarAwardProblem problem = new ProblemInstanceGenerator().generateProblem();
	private PAndEAssignmentSolver solver = new PAndEAssignmentSolver(problem);
	private ProgressBarControler controler = new ProgressBarControler(problem, solver);

	/**
	 * Searches only the direct children of the content pane; with null text the JButton cast is
	 * skipped, so the first component of the type is returned.
	 */
	private Component find(Class type, String text) {
		Component[] children = controler.getContentPane().getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]) && (text == null || text.equals(((JButton) children[i]).getText())))
				return children[i];
		}
		throw new IllegalArgumentException(text);
	}

	private void click(String text) {
		((JButton) find(JButton.class, text)).doClick();
		// Blocks until the run started by the click stops, so the assertions see its end state.
		ThreadFactory.getInstance().blockTillStop(solver);
	}

	public void testStepsContinueAndStartAssignsTheRest() {
		click("Step");
		click("Step");
		assertEquals(6, problem.getUnassignedDemandObjects().size());
		click("Start");
		assertFalse(problem.hasUnassignedDemandObjects());
		assertEquals(100, ((JProgressBar) find(JProgressBar.class, null)).getValue());
		assertEquals(5, problem.evaluateOverallQuality());
		controler.dispose();
	}
}
