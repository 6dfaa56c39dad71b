/*
 * Collects the violations of one demander's assignment and keeps a running sum of their values.
 * addViolation appends a violation and adds its value. updateViolations rebuilds the list by
 * passing each surviving element through addViolation again, so the sum always matches the list.
 */
package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;
import java.util.Iterator;

public class ViolationOfAnAssignment
	extends AbstractViolation
	implements IViolation {
	private ArrayList violationCollection = null;
	private int violationValue;

	public ViolationOfAnAssignment() {
		violationCollection = new ArrayList();
		violationValue = 0;

	}
	public void updateViolations(IAssignmentProblem problem){
		// Starts from a new list with a zero sum, so each survivor is counted exactly once when it
		// is re-added.
		ArrayList oldViolations = violationCollection;
		violationCollection = new ArrayList();
		violationValue = 0;
    Iterator iter = oldViolations.iterator();
    while (iter.hasNext()) {
        // The cast requires every stored element to be a ViolationOfARestriction; any other
        // IViolation added earlier makes this loop throw ClassCastException.
        ViolationOfARestriction element = (ViolationOfARestriction) iter.next();
        if (element.isStillValidFor(problem)){
        	addViolation(element);
        }
    }
	}
	
	public void addViolation(IViolation singleViolation) {
		violationCollection.add(singleViolation);
		// The value is read once when the violation is added; a later change in that violation's
		// own value is not reflected in the sum.
		violationValue = violationValue + singleViolation.getValue();
	}
	public int getValue() {
		return getViolationValue();
	}
	public String getVerbalisation() {
		String text = "";
		for (Iterator it = violationCollection.iterator();
		it.hasNext();
		) {
			IViolation currentViolation = (IViolation) it.next();
			text = text+currentViolation.getVerbalisation()+"\n";
		}
		return text;
	}
	public ArrayList getViolations() {
		// Returns the live list, so a caller that changes it breaks the match with violationValue.
		return violationCollection;
	}
	public int getViolationValue() {
		return violationValue;
	}
}
