/*
 * Runs one solver job on a separate thread. Each inThread method stores the finish action and the
 * job code, plus the demand object for local optimisation, and then calls start. Because a Thread
 * can be started only once, an instance runs a single job, and a second start throws
 * IllegalThreadStateException. run dispatches on the job code, discards CokeExceptions from single
 * steps and local optimisation, and then calls the finish action. isFinished is true only once run
 * has begun and the thread is no longer alive.
 */
package de.daltalia.ki.schedul.problemsolver.threads;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolver;
import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolverWithLocalOptimisation;
import de.daltalia.ki.schedul.representation.IDemandObject;

public class ProblemSolverThread extends Thread {

    private IBasicProblemSolver		problemSolver;
    private int						selectedThreadJob;
    /**
     * Volatile, so the value written in run is seen by isFinished when it is called from another
     * thread.
     */
    private volatile boolean		started	= false;
    private IThreadFinishAction		finishAction;
    /**
     * Job codes stored in selectedThreadJob and compared in run.
     */
    private static final int		ASSIGN_ALL		= 1;
    private static final int		ASSIGN_REST		= 2;
    private static final int		ASSIGN_ONE		= 3;
    private static final int		OPTIMIZE_ONE	= 4;
    private IDemandObject			optimizeDemander;

    ProblemSolverThread(IBasicProblemSolver solver) {
        problemSolver = solver;
        setName("Problemsolver");
        setPriority(Thread.NORM_PRIORITY);
    }

    IBasicProblemSolver getControlledProblemsolver() {
        return problemSolver;
    }

    void inThreadAssignAll(IThreadFinishAction action) {
        finishAction = action;
        selectedThreadJob = ASSIGN_ALL;
        start();
    }

    void inThreadAssignOne(IThreadFinishAction action) {
        finishAction = action;
        selectedThreadJob = ASSIGN_ONE;
        start();
    }

    void inThreadAssignRest(IThreadFinishAction action) {
        finishAction = action;
        selectedThreadJob = ASSIGN_REST;
        start();
    }

    void inThreadOptimizeLocal(IDemandObject demand, IThreadFinishAction action) {
        finishAction = action;
        selectedThreadJob = OPTIMIZE_ONE;
        optimizeDemander = demand;
        start();
    }

    boolean isFinished() {
        // Both checks are needed: a thread that was never started is also not alive, so isAlive
        // alone would count a new thread as finished.
        if (started && !isAlive()) {
            return true;
        }
        return false;
    }

    public static void main(String[] args) {
        // Builds a thread with a null solver that is never started, so this prints "no".
        ProblemSolverThread pst = new ProblemSolverThread(null);

        System.out.println("isAlive():" + (pst.isAlive() ? "yes" : "no"));
    }

    public void run() {
        started = true;
        if (selectedThreadJob == ASSIGN_ALL) {
            problemSolver.assignAll();
        }

        if (selectedThreadJob == ASSIGN_REST) {
            problemSolver.assignRest();
        }

        if (selectedThreadJob == ASSIGN_ONE) {
            try {
                problemSolver.solveStep();
            } catch (CokeException e) {
            }
        }

        if (selectedThreadJob == OPTIMIZE_ONE) {
            // With another solver type or a null demand object no work is done, but the finish
            // action below still runs.
            if ((problemSolver instanceof IBasicProblemSolverWithLocalOptimisation) && (optimizeDemander != null)) {
                try {
                    ((IBasicProblemSolverWithLocalOptimisation) problemSolver).optimizeLocally(optimizeDemander);
                } catch (CokeException e) {
                }
            }
        }

        // Runs on the solver thread after any of the jobs, including one that ended in a swallowed
        // exception.
        if (finishAction != null) {
            finishAction.execute();
        }

    }
}
