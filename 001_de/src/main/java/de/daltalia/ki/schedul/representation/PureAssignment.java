package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.Assert;

/**
 * A snapshot of which supply object each demand object has. It can be changed without touching the
 * objects and then written back with apply.
 */
public class PureAssignment implements IPureAssignment {

	/**
	 * A list of Objects of the type PureAssignmentEntry. All current
	 * assignments are stored in this object.
	 */
	private ArrayList assignmentEntries = new ArrayList();

	/**
	 * Captures the current assignment of every demand, with null for unassigned demands. Demands
	 * added to the problem later are not tracked.
	 */
	public PureAssignment(IAssignmentProblem thisProblem) {
		super();
		// reference of the used object
		ArrayList demandList;
		Iterator it;
		demandList = thisProblem.getAllDemandObjects();

		it = demandList.iterator();

		while (it.hasNext()) {
			assignmentEntries.add(new PureAssignmentEntry((IDemandObject) it
					.next()));
		}
	}

	public void apply() {
		// reference of the used object
		Iterator it;
		// reference of the used object
		PureAssignmentEntry entry;

		it = assignmentEntries.iterator();

		while (it.hasNext()) {
			// current element
			entry = (PureAssignmentEntry) it.next();
			// Unassign runs before every assign, even for demands that are already unassigned, so
			// apply depends on unassign tolerating that.
			entry.getDemandObject().unassign();
			entry.getDemandObject().assign(entry.getSupplyObject());
		}
	}

	/**
	 * This method will search through all Entries in a List and will return
	 * the entry belonging to the given demand Object
	 * 
	 * @param demandObject
	 * @return the entry of the demand Object
	 */
	private PureAssignmentEntry assignmentEntry(IDemandObject demandObject) {
		// reference of the used object
		Iterator it = null;
		// reference of the used object
		PureAssignmentEntry entry = null;

		it = assignmentEntries.iterator();

		while (it.hasNext()) {
			// mark current element
			entry = (PureAssignmentEntry) it.next();
			// The search is linear and matches by equals. Duplicate demands resolve to the first
			// entry.
			if (entry.getDemandObject().equals(demandObject)) {
				return entry;
			}
		}

		// error
		Assert.fail("Object nicht in PureAssignment bekannt");
		// This line is reached only if Assert.fail does not throw.
		return null;
	}

	public ISupplyObject assignedObject(IDemandObject demandObject) {
		return assignmentEntry(demandObject).getSupplyObject();
	}

	/**
	 * This method unassigned a DemandObject
	 * 
	 * @param demandObject
	 */
	public void unassign(IDemandObject demandObject) {
		// The current DemandObject will be unassigned
		assign(demandObject, null);
	}

	/**
	 * This method will set a value (SupplyObject) to a DemandObject
	 */
	public void assign(IDemandObject demand, ISupplyObject supply) {
		// reference of the used object
		PureAssignmentEntry entry = assignmentEntry(demand);

		// put a value in this object
		entry.setSupplyObject(supply);
	}

	/**
	 * Entries with a null supply are skipped, so passing null returns an empty list.
	 */
	public ArrayList referencedBy(ISupplyObject supplyObject) {
		// reference of the used object
		PureAssignmentEntry entry = null;
		// reference of the used object
		Iterator it;
		ArrayList retList;

		Assert.assertNotNull(assignmentEntries);

		it = assignmentEntries.iterator();
		retList = new ArrayList();

		while (it.hasNext()) {
			// mark current element
			entry = (PureAssignmentEntry) it.next();
			if (entry.getSupplyObject() != null) {
				if (entry.getSupplyObject().equals(supplyObject)) {
					retList.add(entry.getDemandObject());
				}
			}
		}
		return retList;
	}

}
