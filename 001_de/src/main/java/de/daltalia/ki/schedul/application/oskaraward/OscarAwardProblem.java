package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.AbstractAssignmentProblem;
import de.daltalia.ki.schedul.representation.selector.StandardSelector;

import java.util.ArrayList;

/**
 * class that describe the OscarAward Assigmment problem
 */
public class OscarAwardProblem extends AbstractAssignmentProblem {

    /**
     * Registers one restriction, one proposal and one selector; the lists returned by the getters
     * are added to in place.
     */
    public OscarAwardProblem(String instanceName, ArrayList demanders, ArrayList suppliers) {
        super(instanceName, demanders, suppliers);

        //Constraints
        this.getAllRestrictions().add(new RestrictionFemale());

        //Propsal
        this.getAllProposals().add(new ProposalOscarAward());

        //Selector
        this.getAllSelectors().add(new StandardSelector());

        // Sets the instance data again after the super constructor has received the same values.
        this.setDemandObjects(demanders);
        this.setSupplyObjects(suppliers);
        this.setInstanceName(instanceName);

    }

    /**
     * @return the name of the application class e.g. Round Robin or Nurserostering implements
     *         per default
     */
    public String getApplicationName() {
        return "Oskar Award Problem";
    }

    /**
     * return the specific name of an instance
     */
    public String getInstanceName() {
        // Returns the name passed to the constructor or the setter.
        return super.getInstanceName();
    }
}
