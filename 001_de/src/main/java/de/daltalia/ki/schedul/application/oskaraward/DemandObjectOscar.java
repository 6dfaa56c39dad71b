package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

/**
 * Dummy class that makes a oscar to a demand object
 */
public class DemandObjectOscar extends Oscar implements IDemandObject {

    /**
     * Empty constructor leaves the category name at the Oscar default.
     */
    public DemandObjectOscar() {
    }

    public DemandObjectOscar(String name) {
        this.setKategorieName(name);
    }


    /**
     * assigns the given supplyobject in the set of reporter fot this object
     * !!! Must set the reporter in the supplyobject !!!
     * IMPORTANT notice the reporter for this request
     * !!! Must notice this request in the set of assigned objects in reporter !!!
     *
     * @param supplyobj the supply object that shall be assigned
     */
    public void assign(ISupplyObject supplyobj) {
        // The supply object is notified before the owner is set, so a notification that throws
        // leaves this object unassigned.
        supplyobj.notifyBeingAssigned(this);
        this.setOwner(supplyobj);
    }

    /**
     * Does nothing for oscars.
     */
    public void encode() {

    }

    /**
     * @return ISupplyObject contains a reference to the concrete assinged object.
     *         Must return the SupplyObjekt that satisfies this demand request
     */
    public ISupplyObject getAssignedObject() {
        return this.getOwner();
    }

    /**
     * @return boolean if this demandObject is assigned
     */
    public boolean isAssigned() {
        if (this.getOwner() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * removes the assignment to this request
     */
    public void unassign() {
        // Only an assigned object notifies its owner, so calling unassign twice sends only one
        // notification.
        if (this.getOwner() != null) {
            this.getOwner().notifyBeingUnassigned(this);
            this.setOwner(null);

        }
    }
}
