/*
 * Assigns every demand object of a problem greedily, before solving. process stores the problem
 * and resets the selector on it. climbUp then repeatedly selects a demand object, asks the
 * proposal for candidate supply objects and assigns the candidate with the lowest violation.
 * findBestSupplier tries each candidate by assigning it, evaluating the violation through the
 * problem and unassigning it again, so the demand object is unassigned when it returns. The loop
 * ends when the selector yields null; an empty proposal ends it with CokeNoAssignmentFound.
 */
package de.daltalia.ki.schedul.problemsolver.preprocessor;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoAssignmentFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.IViolation;
import de.daltalia.ki.schedul.representation.StandardProposal;
import de.daltalia.ki.schedul.representation.ViolationOfAnAssignment;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.RandomSelector;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.Assert;

public class HillclimbingPreprocessor implements IPreprocessor {

    private IAssignmentProblem problem;

    private IProposal		problemProposal	= new StandardProposal();
    /**
     * Decides which demand object is handled next; process resets it with the problem before
     * climbUp selects from it.
     */
    private ISelector		problemSelector	= new RandomSelector();

    private IDemandObject select() throws CokeNoSuitableObjectFound {

        return this.getProblemSelector().select();
    }

    private ISelector getProblemSelector() {
        return this.problemSelector;
    }

    private ArrayList propose(IDemandObject demander) {
        ArrayList retList = problemProposal.makeProposal(demander, this.problem);

        return retList;
    }

    public void process(IAssignmentProblem problem) {
        System.out.println("Using Preprocessor: HillClimbingPreprocessor");
        this.problem = problem;
        // Resetting here points the selector at the problem just stored, before the first select
        // in climbUp.
        this.getProblemSelector().reset(problem);
        try {
            this.climbUp();
        } catch (CokeException e) {
            if (e instanceof CokeNoAssignmentFound) {
                // Assert.fail throws JUnit's AssertionFailedError, so the failure leaves process
                // as an unchecked error; any other CokeException just ends the run quietly.
                Assert.fail("Stopped Problemsolving: No Assignment found." + e.getMessage());
                return;
            }
        }
    }

    private void climbUp() throws CokeException {
        /*
         * Wir lassen es hier so laufen wie im AssignmentSolver, schreiben aber direkt
         * assignments rein, via object.assign(object)
         */
        IDemandObject demandObject = this.select();
        while (demandObject != null) {
            ArrayList possibleSupplyObjects;

            if (demandObject == null)
                return;
            else {
                possibleSupplyObjects = this.propose(demandObject);
                // A demand object with no candidates cannot be placed, so the whole climb stops
                // here.
                if (possibleSupplyObjects.isEmpty()) {
                    throw new CokeNoAssignmentFound();
                } else {
                    ISupplyObject supplyObject = this.findBestSupplier(demandObject, possibleSupplyObjects);
                    // findBestSupplier leaves the demand unassigned, so the winning supplier is
                    // assigned for real here.
                    demandObject.assign(supplyObject);
                }
            }

            demandObject = this.select();
        }
    }

    // Wir brauchen am Ende das beste Element, basierend auf unserer Violation;
    // eine Violation von 0 beendet die Suche sofort.
    protected ISupplyObject findBestSupplier(IDemandObject thisDemand, ArrayList thisSupplyList) {
        Iterator it = thisSupplyList.iterator();

        ISupplyObject supplyObject = null;
        IViolation supplyViolation = null;
        ISupplyObject bestSupplyObject = null;
        IViolation bestSupplyViolation = null;

        while (it.hasNext()) {
            supplyObject = (ISupplyObject) it.next();

            // Trial assignment, so that the problem can rate the demand object with this supplier
            // in place.
            thisDemand.assign(supplyObject);
            supplyViolation = this.evaluateViolation(thisDemand);

            if (bestSupplyObject == null) {
                bestSupplyObject = supplyObject;
                bestSupplyViolation = supplyViolation;
            } else {
                // Only a strictly smaller value replaces the best, so ties keep the earlier
                // candidate; violations 3, 1, 1 pick the second supplier.
                if (supplyViolation.getValue() < bestSupplyViolation.getValue()) {
                    bestSupplyObject = supplyObject;
                    bestSupplyViolation = supplyViolation;
                }
            }

            // Undo the trial before the next candidate is tried, so each evaluation sees only one
            // assignment.
            thisDemand.unassign();

            // Zero is taken as the best possible value; for violations 2, 0, 5 the third candidate
            // is never tried.
            if (bestSupplyViolation.getValue() == 0)
                break;
        }

        return bestSupplyObject;
    }

    protected ViolationOfAnAssignment evaluateViolation(IDemandObject thisDemand) {
        return this.problem.evaluateViolation(thisDemand);
    }

}
