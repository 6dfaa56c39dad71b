/*
 * Proposal for the Oscar example that offers an Oscar demander every supplier of the kinds its
 * flags allow. makeProposal keeps or drops each supplier by its type, Actor or Movie, according to
 * the Oscar's isAssignableToActor and isAssignableToMovie. cloneProposal carries only the active
 * flag over to a new instance.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.StandardProposal;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Proposal-construction for Oskar-Award- Example
 */
public class ProposalOscarAward extends StandardProposal {
    
	/**
	 * Creates proposal and sets it to active.
	 */
	public ProposalOscarAward() {
		// Starts active, so a fresh proposal can be used without a setActive call.
		setActive(true);
	}

   /**
    * Creates clone of the construction and transfers the active-State.
    *
    * @return clone of this proposal
    */
    public IProposal cloneProposal() {
        // Only the active state is copied into the new proposal.
        StandardProposal myClone = new ProposalOscarAward();
        myClone.setActive(isActive());
        return (IProposal) myClone;
    }
    
    
    /* (non-Javadoc)
     * @see de.daltalia.ki.schedul.representation.IProposal#getName()
     */
    public String getName() {
        return "Oscar-proposal";
    }
    
    
    /* (non-Javadoc)
     * @see de.daltalia.ki.schedul.representation.IProposal#makeProposal(de.daltalia.ki.schedul.representation.IDemandObject, java.util.ArrayList, java.util.ArrayList)
     */
    public ArrayList makeProposal(IDemandObject thisDemander, ArrayList demanders, ArrayList supplieres) {
        // thisDemander must be an Oscar, or the casts below throw ClassCastException.
        ArrayList possibleSuppliers = new ArrayList();
        ISupplyObject oneSupplier = null;
        
        for (Iterator it = supplieres.iterator(); it.hasNext();) {
            oneSupplier = (ISupplyObject) it.next();
            
            // The two checks are independent, so an Oscar flagged for both kinds would receive
            // actors and movies, while suppliers of any other type are never proposed. Best Movie,
            // for example, has only the movie flag and so gets the movies in supplier order.
            if ((oneSupplier instanceof Actor) && ((Oscar) thisDemander).isAssignableToActor()) {            
                possibleSuppliers.add(oneSupplier);
            }

            if ((oneSupplier instanceof Movie) && ((Oscar) thisDemander).isAssignableToMovie()) {            
                possibleSuppliers.add(oneSupplier);
            }

        }
        return possibleSuppliers;
    }
    
}
