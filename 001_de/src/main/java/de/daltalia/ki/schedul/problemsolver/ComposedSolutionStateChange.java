/*
 * Chains two state changes into one, so a sequence of moves can be held, applied and undone as a
 * single change. apply runs the first part and then the second, and unapply undoes them in the
 * opposite order so each part finds the state it left behind. The step level adds up the parts'
 * levels. The evaluation value is not derived from the parts: it stays 0 until setEvaluationValue
 * is called. The demander lists merge both parts, and where a demander shows up in both, the
 * second change decides its final status.
 */
package de.daltalia.ki.schedul.problemsolver;

import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.PureAssignment;
import de.daltalia.ki.schedul.util.ITwoArgCondition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * ISolutionStateChange that consists of two basic changes.
 */
public class ComposedSolutionStateChange extends AbstractSolutionStateChange
    implements ISolutionStateChange {
    private ISolutionStateChange savedFirstChange;
    private ISolutionStateChange savedSecondChange;
    private int evaluationValue;
    private int stepLevel;
    static private ITwoArgCondition ACTION_SIMILAR_CONDITION;

    public ComposedSolutionStateChange(ISolutionStateChange theFirstChange,
        ISolutionStateChange theSecondChange) {
        savedFirstChange = theFirstChange;
        savedSecondChange = theSecondChange;
        // Fixed at construction; e.g. two elementary changes (1 + 1) give 2, while a
        // NoSolutionStateChange part adds 0.
        stepLevel = savedFirstChange.getStepLevel() + savedSecondChange.getStepLevel();
    }

    public void apply() throws CokeStateChangeInconsistency {
        this.savedFirstChange.apply();
        this.savedSecondChange.apply();
    }

    public void applyTo(PureAssignment toBeSolution) {
        this.savedFirstChange.applyTo(toBeSolution);
        this.savedSecondChange.applyTo(toBeSolution);
    }

    public LinkedList getDemandersToRespect() {
        // The first part's returned list is extended in place and returned; entries from the
        // second part already present are skipped, so each demander appears once.
        LinkedList retList = this.savedFirstChange.getDemandersToRespect();
        Iterator it = this.savedSecondChange.getDemandersToRespect().iterator();
        while (it.hasNext()) {
            Object currentObject = it.next();
            if (!retList.contains(currentObject)) {
                retList.add(currentObject);
            }
        }
        return retList;
    }

    public int getEvaluationValue() {
        return evaluationValue;
    }

    ISolutionStateChange getFirstChange() {
        return this.savedFirstChange;
    }

    public IDemandObject getLastDemander() {
        return this.savedSecondChange.getLastDemander();
    }

    public java.util.ArrayList getReassignedDemanders() {
        ArrayList retlist = new ArrayList();
        retlist.addAll(this.savedSecondChange.getReassignedDemanders());
        retlist.addAll(this.savedFirstChange.getReassignedDemanders());
        // A demander reassigned by the first part but retreated by the second ends up only in the
        // retreated list, e.g. A:null->S then A:S->null.
        retlist.removeAll(this.savedSecondChange.getRetreatedDemanders());
        return retlist;
    }

    public java.util.ArrayList getRetreatedDemanders() {
        ArrayList retlist = new ArrayList();
        retlist.addAll(this.savedFirstChange.getRetreatedDemanders());
        retlist.addAll(this.savedSecondChange.getRetreatedDemanders());
        // Mirror of getReassignedDemanders: a demander retreated first and reassigned by the
        // second part counts as reassigned only.
        retlist.removeAll(this.savedSecondChange.getReassignedDemanders());
        return retlist;
    }

    ISolutionStateChange getSecondChange() {
        return this.savedSecondChange;
    }

    public int getStepLevel() {
        return stepLevel;
    }

    public void setEvaluationValue(int newEvaluationValue) {
        evaluationValue = newEvaluationValue;
    }

    /**
     * The second part is undone first because ElementarySolutionStateChange.unapply requires the
     * demander to still hold that change's new supplier, which fails if both parts touch one
     * demander and the earlier one is undone first.
     */
    public void unapply() throws CokeStateChangeInconsistency {
        this.savedSecondChange.unapply();
        this.savedFirstChange.unapply();
    }

    public String verbalize() {
        return new StringBuffer(String.valueOf(savedFirstChange.verbalize())).append(savedSecondChange.verbalize()).toString();
    }
}
