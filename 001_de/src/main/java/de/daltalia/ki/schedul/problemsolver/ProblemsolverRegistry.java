/*
 * Keeps one shared list of pairs, each linking a problem solver to the assignment problem it
 * serves, compared by reference rather than equals. Lookups scan the list in insertion order,
 * register allows one solver per problem, and unregister drops the first pair found for a solver.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.util.Cons;

import java.util.LinkedList;

/**
 * Registry for IBasicProblemsolver objects together with the IAssignmentObjects they belong to.
 *
 */
public class ProblemsolverRegistry {

	/**
	 * List representing a map from IBasicProblemSolver objects to their associated IAssignmentProblems.
	 */
	private final LinkedList<Cons> registeredProblemsolvers = new LinkedList<Cons>(); // (IBasicProblemSolver,IAssignmentObject)

	/**
	 * Built eagerly when the class loads, so getInstance never returns null.
	 */
	private static final ProblemsolverRegistry instance = new ProblemsolverRegistry();

	private Cons findCons(IBasicProblemSolver problemSolver) {
		for (Cons c : registeredProblemsolvers) {
			if (c.getFirst() == problemSolver)
				return c;
		}
		return null;
	}

	private Cons findCons(IAssignmentProblem assignmentProblem) {
		for (Cons c : registeredProblemsolvers) {
			if (c.getRest() == assignmentProblem)
				return c;
		}
		return null;
	}

	public IBasicProblemSolver findRegisteredProblemsolver(IAssignmentProblem problem) {
		Cons p = findCons(problem);
		// A null result means no solver holds this problem.
		return p == null ? null : (IBasicProblemSolver) p.getFirst();
	}

	/**
	 * Returns the singleton instance.
	 * 
	 * @return the singleton instance.
	 */
	public static ProblemsolverRegistry getInstance() {
		return instance;
	}

	public boolean isRegistered(IBasicProblemSolver problemSolver) {
		return findCons(problemSolver) != null;
	}

	public boolean register(IBasicProblemSolver problemSolver, IAssignmentProblem problemInstance) {
		// Only the problem is checked, so one solver may be paired with several problems;
		// unregister then removes just its earliest pair.
		if (findRegisteredProblemsolver(problemInstance) != null)
			return false;
		registeredProblemsolvers.add(new Cons(problemSolver, problemInstance));
		return true;
	}

	public boolean unregister(IBasicProblemSolver problemSolver) {
		Cons cons = findCons(problemSolver);
		if (cons == null)
			return false;
		registeredProblemsolvers.remove(cons);
		return true;
	}
}
