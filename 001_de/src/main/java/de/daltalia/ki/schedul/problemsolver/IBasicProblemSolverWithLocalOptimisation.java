/*
 * Solver interface that adds local optimisation around one given demander; implementations may
 * throw CokeStateChangeInconsistency, the exception that state-change apply and unapply use.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;

/**
 * IBasicProblemSolver with local optimisation capabilities
 * 
 */

public interface IBasicProblemSolverWithLocalOptimisation extends IBasicProblemSolver {
 
    public void optimizeLocally(IDemandObject locallyOptimizedDemander) throws CokeStateChangeInconsistency;
} // end of class
