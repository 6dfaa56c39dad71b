package de.daltalia.ki.schedul.problemsolver.event;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

/**
 * Event object that is propagated if an assignment to an IDemandObject is done.
 *
 */
public class EventAssignmentDone implements IEvent {
	/** The object who got the ISupplyObject assigned. */
	private IDemandObject demander;
	/** The object that is now assigned to the IDemandObject. */
    private ISupplyObject supplier;
    
    /**
     * Constructor.
     * @param dem  The object who got the ISupplyObject assigned.
     * @param supp The object that is now assigned to the IDemandObject.
     */
    public EventAssignmentDone(IDemandObject dem, ISupplyObject supp) {
        // Both values are stored as given, null included.
        demander=dem;
        supplier=supp;
    }
    
    /**
	 * @return Returns the demander.
	 */
	public IDemandObject getDemander() {
		return demander;
	}
    
    /**
	 * @return Returns the supplier.
	 */
	public ISupplyObject getSupplier() {
		return supplier;
	}
}
