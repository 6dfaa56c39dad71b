/*
 * Solves an assignment problem one demand object at a time. Each solveStep selects a demand object
 * with a StandardSelector, gets candidate supply objects from a StandardProposal and assigns the
 * one returned by the inherited findBestSupplier. assignAll resets the selector on the problem and
 * then runs assignRest, which repeats solveStep until it returns false or a CokeException occurs.
 * The constructor stores the problem, also handing it to the superclass, and registers the solver
 * in ProblemsolverRegistry for that problem.
 */
package de.daltalia.ki.schedul.problemsolver.simple;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoAssignmentFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.exceptions.CokeProblemsolverNotSuitableException;
import de.daltalia.ki.schedul.problemsolver.AbstractProblemSolver;
import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolver;
import de.daltalia.ki.schedul.problemsolver.ProblemsolverRegistry;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.StandardProposal;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.StandardSelector;

import java.util.ArrayList;

public class SimpleAssignmentSolver extends AbstractProblemSolver implements IBasicProblemSolver {

    private IAssignmentProblem myProblem;

    private ISelector		mySelector		= new StandardSelector();

    private IProposal		myProposal		= new StandardProposal();

    public SimpleAssignmentSolver(IAssignmentProblem param) {
        // Runs before registering, so a problem the superclass rejects raises
        // IllegalArgumentException and the solver is never registered.
        this.setAssignmentProblem(param);
        // registriert sich selbst bei der soll-aufgabe
        ProblemsolverRegistry.getInstance().register(this, param);
    }

    @Override
    public void assignAll() {
        // Restarts selection on the problem; assignRest alone continues from the selector's
        // current state.
        this.mySelector.reset(this.myProblem);
        this.assignRest();
    }

    @Override
    public void assignRest() {

        // Ends when solveStep returns false because nothing is left, or through an exception.
        while (true) {

            try {

                if (!this.solveStep())
                    return;

            } catch (CokeException e) {
                // Only CokeNoAssignmentFound prints a message, but every CokeException ends the
                // loop.
                if (e instanceof CokeNoAssignmentFound) {
                    System.out.println("I could not finish the Assignment");

                }
                return;
            }

        }

    }

    private ArrayList propose(IDemandObject thisDemander) throws CokeNoSuitableObjectFound {
        return this.myProposal.makeProposal(thisDemander, this.myProblem);
    }

    @Override
    public void reset() {
        // Before any problem is set there is nothing to reset.
        if (this.myProblem != null)
            this.myProblem.reset();
    }

    private IDemandObject select() throws CokeNoSuitableObjectFound {
        System.out.println("select");
        return this.mySelector.select();
    }

    @Override
    public void setAssignmentProblem(IAssignmentProblem thisAssignmentProblem) {
        this.myProblem = thisAssignmentProblem;
        try {
            super.setAssignmentProblem(thisAssignmentProblem);
        } catch (CokeProblemsolverNotSuitableException e) {
            // Wraps the checked exception as unchecked so the constructor need not declare it.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean solveStep() throws CokeException {
        IDemandObject demandObject = this.select();

        // A null selection means no demand object is left; assignRest ends on this false.
        if (demandObject == null)
            return false;

        ArrayList possibleSupplyObjects = this.propose(demandObject);

        System.out.println("solveStep");
        if (possibleSupplyObjects.isEmpty()) {
            // A demand object without candidates cannot be placed, so the step fails and
            // assignRest stops.
            throw new CokeNoAssignmentFound();
        }

        ISupplyObject supplyObject = this.findBestSupplier(demandObject, possibleSupplyObjects);
        System.out.println("solveStep assigning " + demandObject.getName() + " to " + supplyObject.getName());
        demandObject.assign(supplyObject);

        return true;
    }

    public boolean stop() {
        // Returns false without changing any state; ThreadFactory.killThread calls it before
        // waiting for the thread to end.
        return false;
    }
}
