/*
 * Caches the assignment violation of each demander in a Hashtable keyed by the demander.
 * notifyChangeOn drops one entry and reset drops them all. getCacheValue rechecks the cached entry
 * against the problem given to the constructor before returning it.
 */
package de.daltalia.ki.schedul.representation;

import java.util.Hashtable;

import junit.framework.Assert;

public class ViolationCache {
	private Hashtable violationHashTable;
	private IAssignmentProblem myProblem;

	public ViolationCache(IAssignmentProblem problem) {
		this.myProblem = problem;
		reset();
	}

	public void doCache(IDemandObject demander, ViolationOfAnAssignment violation) {
		// Hashtable throws NullPointerException for a null key or value, so neither argument may
		// be null.
		this.violationHashTable.put(demander,violation);
	}

	public ViolationOfAnAssignment getCacheValue(IDemandObject demander) {
		ViolationOfAnAssignment retValue;
		retValue = (ViolationOfAnAssignment) violationHashTable.get(demander);
		// Re-tests each stored restriction violation against the current problem and drops those
		// that no longer hold.
		retValue.updateViolations(myProblem);
		Assert.assertNotNull(retValue);
		return retValue;
	}

	public void notifyChangeOn(IDemandObject demander) {
			this.violationHashTable.remove(demander);
	}

	public void reset() {
		violationHashTable = new Hashtable();
	}

}
