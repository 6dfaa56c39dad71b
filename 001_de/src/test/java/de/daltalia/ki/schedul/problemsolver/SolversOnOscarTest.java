/*
 * Runs each assignment solver on a newly generated Oscar problem. It checks that every Oscar ends
 * up assigned and that the problem's overall quality equals the penalty recounted from the
 * assignments: 5 for PAndEAssignmentSolver and 0 for the rest. A listener records the
 * PAndEAssignmentSolver run, and a last test checks that the registry keeps the first solver made
 * for a problem.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.application.oskaraward.Actor;
import de.daltalia.ki.schedul.application.oskaraward.Oscar;
import de.daltalia.ki.schedul.application.oskaraward.OscarAwardProblem;
import de.daltalia.ki.schedul.application.oskaraward.ProblemInstanceGenerator;
import de.daltalia.ki.schedul.problemsolver.empty.EmptyAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.hillclimbing.HillclimbingAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.iterativerepair.IterativeRepairAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.pande.PAndEAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.pande.ProtokollAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.preprocessor.HillclimbingPreprocessor;
import de.daltalia.ki.schedul.problemsolver.simple.SimpleAssignmentSolver;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

/**
 * Each solver assigns the Oscar award problem; the quality the problem reports for the result is
 * checked against the gender violations counted from the assignment itself (weight 5 each).
 */
public class SolversOnOscarTest extends TestCase {

	/**
	 * Field initializers run again for each test, since JUnit 3 makes a new instance per test
	 * method, so no test sees another test's assignments or registered solver.
	 */
	private OscarAwardProblem problem = new ProblemInstanceGenerator().generateProblem();

	/**
	 * Linear search by name; an unknown name throws IllegalArgumentException.
	 */
	private Oscar oscar(String name) {
		for (Iterator it = problem.getAllDemandObjects().iterator(); it.hasNext();) {
			Oscar oscar = (Oscar) it.next();
			if (oscar.getName().equals(name))
				return oscar;
		}
		throw new IllegalArgumentException(name);
	}

	/** Asserts every Oscar is assigned and returns the reported quality after checking it. */
	private int checkedQuality() {
		// Only an actor whose gender differs from the Oscar's sex adds 5, and a movie adds
		// nothing, so one mismatched actor gives a quality of 5.
		int counted = 0;
		for (Iterator it = problem.getAllDemandObjects().iterator(); it.hasNext();) {
			Oscar oscar = (Oscar) it.next();
			assertTrue(oscar.getName() + " unassigned", oscar.isAssigned());
			if (oscar.getAssignedObject() instanceof Actor
					&& ((Actor) oscar.getAssignedObject()).getGender() != oscar.getSex())
				counted += 5;
		}
		assertEquals(counted, problem.evaluateOverallQuality());
		return counted;
	}

	public void testProposeAndExchange() {
		IBasicProblemSolver solver = new PAndEAssignmentSolver(problem);
		final ArrayList selected = new ArrayList();
		// A one-element array lets the anonymous listener raise a count that the test reads
		// afterwards.
		final int[] exhausted = new int[1];
		// added as a plain IAssignmentListener, as ProblemInstanceGenerator does
		IAssignmentListener listener = new ProtokollAssignmentListener() {
			public void notifySelect(IDemandObject demandObject) {
				// Null demand objects are not recorded, so only named selections count.
				if (demandObject != null)
					selected.add(demandObject.getName());
			}
			public void notifySearchSpaceExhausted() {
				exhausted[0]++;
			}
		};
		solver.addListener(listener);
		solver.assignAll();
		assertEquals(5, checkedQuality());
		assertEquals("Gillian Anderson", oscar(Oscar.WOL).getAssignedObject().getName());
		assertEquals("Gillian Anderson", oscar(Oscar.BFA).getAssignedObject().getName());
		assertEquals("George Clooney", oscar(Oscar.BMA).getAssignedObject().getName());
		assertEquals("Scream", oscar(Oscar.BS).getAssignedObject().getName());
		// Eight recorded selections, the first being Oscar.WOL, and one exhaustion notice are
		// expected from this run.
		assertEquals(8, selected.size());
		assertEquals(Oscar.WOL, selected.get(0));
		assertEquals(1, exhausted[0]);
	}

	public void testProposeAndExchangeWithoutListener() {
		new PAndEAssignmentSolver(problem).assignAll();
		assertEquals(5, checkedQuality());
	}

	public void testHillclimbing() {
		new HillclimbingAssignmentSolver(problem).assignAll();
		assertEquals(0, checkedQuality());
	}

	public void testIterativeRepair() {
		new IterativeRepairAssignmentSolver(problem).assignAll();
		assertEquals(0, checkedQuality());
	}

	public void testSimple() {
		new SimpleAssignmentSolver(problem).assignAll();
		assertEquals(0, checkedQuality());
	}

	public void testEmptyRunsItsPreprocessor() {
		EmptyAssignmentSolver solver = new EmptyAssignmentSolver(problem);
		// The test expects the preprocessor set here to leave every Oscar assigned with quality 0
		// after assignAll.
		solver.setPreprocessor(new HillclimbingPreprocessor());
		solver.assignAll();
		assertEquals(0, checkedQuality());
	}

	public void testRegistryRefusesASecondSolver() {
		PAndEAssignmentSolver first = new PAndEAssignmentSolver(problem);
		// The solver must report the problem it was built for; after another solver is constructed
		// for the same problem, the registry must still return the first.
		assertSame(problem, first.getAssignmentProblem());
		try {
			new HillclimbingAssignmentSolver(problem);
			fail("a second solver was registered");
		} catch (AssertionFailedError expected) {
		}
		assertSame(first, ProblemsolverRegistry.getInstance().findRegisteredProblemsolver(problem));
	}
}
