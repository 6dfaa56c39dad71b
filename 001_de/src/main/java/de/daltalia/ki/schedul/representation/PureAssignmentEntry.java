package de.daltalia.ki.schedul.representation;

/**
 * One demand object paired with the supply object it is recorded against. A null supply means
 * unassigned.
 */
public class PureAssignmentEntry {
	private IDemandObject thisDemand;
	private ISupplyObject thisSupply;

	/**
	 * creates an "almost unassigned" Instanz of PureAssignmentEntry
	 * 
	 * @param newDemand
	 *            the demand Object, that should be in this unassignment
	 */
	public PureAssignmentEntry(IDemandObject newDemand) {
		super();
		this.thisDemand = newDemand;
		// Takes the demand's current supply object, which is null when the demand is unassigned.
		this.thisSupply = newDemand.getAssignedObject();
	}

	/**
	 * This is an Constructor for a Opjekt of type PureAssignmentEntry
	 * 
	 * @param newDemand
	 * @param newSupply
	 */
	public PureAssignmentEntry(IDemandObject newDemand, ISupplyObject newSupply) {
		super();
		this.thisDemand = newDemand;
		this.thisSupply = newSupply;
	}

	/**
	 * returns a DemandObject.
	 */
	public IDemandObject getDemandObject() {
		return this.thisDemand;
	}

	/**
	 * @return returns a SypplyObject.
	 */
	public ISupplyObject getSupplyObject() {
		return this.thisSupply;
	}

	/**
	 * a supply object to set
	 * 
	 * @param thisSupply
	 *            The supply object to set.
	 */
	public void setSupplyObject(ISupplyObject thisSupply) {
		this.thisSupply = thisSupply;
	}
}
