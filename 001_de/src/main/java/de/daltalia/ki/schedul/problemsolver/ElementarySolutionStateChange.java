/*
 * Moves one demander from an old supplier to a new one, where null on either side means
 * unassigned, so one class covers assigning, retreating and switching. apply and unapply each
 * check that the demander currently holds the expected starting supplier before changing it. apply
 * reports a mismatch through a JUnit assertion, and unapply throws CokeStateChangeInconsistency.
 * applyTo makes the same move on a separate PureAssignment instead of the live demander. The
 * evaluation value is only stored and is set from outside.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.PureAssignment;

import java.util.ArrayList;
import java.util.LinkedList;

import junit.framework.Assert;

/**
 * Represents a specific Change of assignment for a specific demander.
 * 
 */
public class ElementarySolutionStateChange extends AbstractSolutionStateChange implements
    ISolutionStateChange {
    private IDemandObject savedDemand;
    private ISupplyObject savedOldSupply;
    private ISupplyObject savedNewSupply;
    private int evaluationValue;

    public ElementarySolutionStateChange(IDemandObject theDemand,
        ISupplyObject theOldSupply, ISupplyObject theNewSupply) {
        savedDemand = theDemand;
        savedNewSupply = theNewSupply;
        savedOldSupply = theOldSupply;

    }

    /**
     * True only for a null-to-supplier move; a switch between two suppliers is neither an
     * assignment nor a retreatment.
     */
    public boolean isAssignment() {
        if ((savedOldSupply == null) && (savedNewSupply != null)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRetreatment() {
        if ((savedOldSupply != null) && (savedNewSupply == null)) {
            return true;
        } else {
            return false;
        }
    }

    public void apply() {
        Assert.assertEquals(
            "ElementarySolutionStateChange.apply() failed.", savedDemand
                .getAssignedObject(), savedOldSupply);

     
        // The demander is unassigned first even when a new supplier follows, so a switch never
        // assigns on top of an existing supplier; a null new supplier leaves it unassigned.
        savedDemand.unassign();

        if (savedNewSupply != null) {
            savedDemand.assign(savedNewSupply);
        }
            
    }

    IDemandObject getDemand() {
        return savedDemand;
    }
    public LinkedList getDemandersToRespect() {
        LinkedList retList = new LinkedList();
        retList.add(getDemand());
        return retList;
    }

    public int getEvaluationValue() {
        return evaluationValue;
    }

    public IDemandObject getLastDemander() {
        return this.savedDemand;
    }

    ISupplyObject getNewSupply() {
        return savedNewSupply;
    }

    ISupplyObject getOldSupply() {
        return savedOldSupply;
    }
    public java.util.ArrayList getReassignedDemanders(){
        ArrayList retlist = new ArrayList();
        // Any non-null new supplier counts, including a first assignment; exactly one of this list
        // and the retreated list holds the demander.
        if(this.savedNewSupply!=null) retlist.add(this.savedDemand);
        return retlist;
    }
    public java.util.ArrayList getRetreatedDemanders(){
        ArrayList retlist = new ArrayList();
        if(this.savedNewSupply==null) retlist.add(this.savedDemand);
        return retlist;
    }

    /**
     * Always 1, the unit that ComposedSolutionStateChange adds up into its step level.
     */
    public int getStepLevel() {
        return 1;
    }

    public void setEvaluationValue(int newEvaluationValue) {
        evaluationValue = newEvaluationValue;
    }

    public void unapply() throws CokeStateChangeInconsistency {
        // Identity check: undo is refused if anything has reassigned the demander since apply,
        // e.g. a later change that moved it elsewhere.
        if (savedDemand.getAssignedObject() != savedNewSupply) {
            throw new CokeStateChangeInconsistency(
                "ElementarySolutionStateChange.unapply() failed.");
        }
        savedDemand.unassign();
        if (savedOldSupply != null) {
            savedDemand.assign(savedOldSupply);
        }
    
    }

    public String verbalize() {
        // Gives a newline-led fragment such as (D1 : null->S2(5)), so a composed change prints one
        // line per elementary step.
        return new StringBuffer("\n       (").append(savedDemand.getName()).append(" : ")
            .append(savedOldSupply == null ? "null" : savedOldSupply.getName()).append("->")
            .append(savedNewSupply == null ? "null" : savedNewSupply.getName()).append(
                "(").append(getEvaluationValue()).append("))").toString();
    }

    public void applyTo(PureAssignment toBeSolution) {
        // assertEquals compares with equals, so the PureAssignment must map the demander to an
        // object equal to the old supplier.
        Assert.assertEquals(toBeSolution.assignedObject(this.savedDemand), this.savedOldSupply);
        toBeSolution.assign(this.savedDemand, this.savedNewSupply);
    }

}
