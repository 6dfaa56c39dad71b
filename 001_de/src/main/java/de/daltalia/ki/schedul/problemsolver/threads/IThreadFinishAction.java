/*
 * Callback that ProblemSolverThread runs on its own thread once its job has ended.
 */
package de.daltalia.ki.schedul.problemsolver.threads;

public interface IThreadFinishAction {

    void execute();

}
