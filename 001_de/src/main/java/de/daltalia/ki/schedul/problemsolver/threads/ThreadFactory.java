/*
 * Hands out one ProblemSolverThread per solver and starts solver jobs on it, through a lazily
 * created shared instance. findThread first drops finished threads, then returns an unfinished
 * thread registered for the solver, or registers a new one. The public inThread methods return
 * false if that thread is already running, otherwise they start the requested job and return true.
 * Since a finished thread is dropped before each lookup, the next request for the same solver gets
 * a fresh thread, which can still be started. blockTillStop and killThread wait on the solver's
 * current thread with join.
 */
package de.daltalia.ki.schedul.problemsolver.threads;

import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolver;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.Iterator;
import java.util.LinkedList;

public class ThreadFactory {

    /**
     * Holds ProblemSolverThread objects, matched to solvers by reference.
     */
    private LinkedList		registeredThreads = new LinkedList();
    private static ThreadFactory	instance;

    public void blockTillStop(IBasicProblemSolver problemSolver) {

        // Can be a new thread that has not been started; it is not alive, so the method returns at
        // once.
        ProblemSolverThread thisThread = findThread(problemSolver);
        if (!thisThread.isAlive())
            return;
        try {
            thisThread.join();
        } catch (InterruptedException e) {
            System.out.println("ThreadFactory.blockTillStop() catched InterruptedException");
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }

    }

    LinkedList findFinishedThreads() {
        Iterator it = registeredThreads.iterator();
        LinkedList foundFinishedThreads = new LinkedList();

        while (it.hasNext()) {
            ProblemSolverThread thisThread = (ProblemSolverThread) it.next();
            if (thisThread.isFinished()) {
                foundFinishedThreads.add(thisThread);
            } // end if
        } // end while
        return foundFinishedThreads;
    }

    ProblemSolverThread findThread(IBasicProblemSolver problemSolver) {

        // Purging first keeps a finished thread, which cannot be started again, from being
        // returned.
        trashFinishedThreads();

        Iterator it = registeredThreads.iterator();
        ProblemSolverThread thisThread;

        while (it.hasNext()) {
            thisThread = (ProblemSolverThread) it.next();
            // Compares by reference, so two equal but distinct solver objects get separate
            // threads.
            if (thisThread.getControlledProblemsolver() == problemSolver) {
                // A registered thread that was never started counts as unfinished and is reused.
                if (!thisThread.isFinished())
                    return thisThread;
            } // end if
        } // end while

        // nothing found, make a new one and register it.

        thisThread = new ProblemSolverThread(problemSolver);
        registeredThreads.add(thisThread);
        return thisThread;

    }

    public static ThreadFactory getInstance() {
        if (instance == null) {
            // Created on the first call and kept for all later calls.
            instance = new ThreadFactory();
        } // end if
        return instance;
    } // end getInstance()

    public boolean inThreadAssignAll(IBasicProblemSolver problemSolver) {
    	return this.inThreadAssignAll(problemSolver, null);
    }

    public boolean inThreadAssignAll(IBasicProblemSolver problemSolver, IThreadFinishAction finishAction) {
        // A running thread means a job is still under way for this solver, and no second job is
        // started.
        ProblemSolverThread thisThread = findThread(problemSolver);
        // if running, do nothing.
        if (thisThread.isAlive())
            return false;
        thisThread.inThreadAssignAll(finishAction);
        return true;

    }

    public boolean inThreadAssignOne(IBasicProblemSolver problemSolver) {
    	return this.inThreadAssignOne(problemSolver, null);
    }

    public boolean inThreadAssignOne(IBasicProblemSolver problemSolver, IThreadFinishAction finishAction) {
        ProblemSolverThread thisThread = findThread(problemSolver);
        // if running, do nothing.
        if (thisThread.isAlive())
            return false;

        thisThread.inThreadAssignOne(finishAction);

        return true;

    }

    public boolean inThreadAssignRest(IBasicProblemSolver problemSolver) {
    	return this.inThreadAssignRest(problemSolver, null);
    }

    public boolean inThreadAssignRest(IBasicProblemSolver problemSolver, IThreadFinishAction finishAction) {
        ProblemSolverThread thisThread = findThread(problemSolver);

        // if running, do nothing.
        if (thisThread.isAlive())
            return false;

        thisThread.inThreadAssignRest(finishAction);
        return true;

    }

    public boolean inThreadOptimizeLocal(IBasicProblemSolver problemSolver, IDemandObject demand) {
    	return this.inThreadOptimizeLocal(problemSolver, demand, null);
    }

    public boolean inThreadOptimizeLocal(IBasicProblemSolver problemSolver, IDemandObject demand, IThreadFinishAction finishAction) {
        ProblemSolverThread thisThread = findThread(problemSolver);
        // if running, do nothing.
        if (thisThread.isAlive())
            return false;

        thisThread.inThreadOptimizeLocal(demand, finishAction);

        return true;
    }

    public void killThread(IBasicProblemSolver problemSolver) {
        ProblemSolverThread thisThread = findThread(problemSolver);

        if (thisThread.isAlive()) {
            // Asks the solver to stop, then join waits until run has returned.
            thisThread.getControlledProblemsolver().stop();
            try {
                thisThread.join();
            } catch (InterruptedException e) {
                System.out.println("ThreadFactory.killThread() catched InterruptedException");
                Thread.currentThread().interrupt();
            }
            // The joined thread is now finished and is removed from the list.
            trashFinishedThreads();
        }
    }

    void trashFinishedThreads() {
        // Thread does not override equals, so removeAll deletes exactly the finished thread
        // objects.
        registeredThreads.removeAll(findFinishedThreads());

    }

}
