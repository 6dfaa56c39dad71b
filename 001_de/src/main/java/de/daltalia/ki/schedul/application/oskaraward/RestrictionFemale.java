/*
 * Restriction that checks an actor's gender against the sex value of the Oscar the actor is
 * assigned to. test skips movie assignments and returns a weighted ViolationOfARestriction when
 * the two values differ. It supplies no conflict evaluator.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.AbstractRestriction;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IConflictEvaluator;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.IViolation;
import de.daltalia.ki.schedul.representation.ViolationOfARestriction;

public class RestrictionFemale extends AbstractRestriction {


	// -------------- METHODS ---------------------------------------------

	public String getVerbalisation() {
		return "restriction is violated, if female oscat is assigned to male actor and vice versa";
	}


	public String getName() {
		return "GenderTest";
	}

	public IViolation test(IAssignmentProblem assignmentProblem, IDemandObject demand) {

		// Expects the demand to be an Oscar with an assigned supplier. With none, the null passes
		// the Actor cast and getGender throws NullPointerException.
		ISupplyObject supply = demand.getAssignedObject();
		
		if (supply instanceof Movie) {
			return null;
			
		}
		// Only exact equality passes: an Oscar with sex 2 accepts an actor with gender 2, while an
		// actor with gender 1 yields a violation carrying this restriction's inherited weight.
		if (((Actor)supply).getGender() == ((Oscar)demand).getSex()) {
			return null;
		}
			return new ViolationOfARestriction(demand, this,
						getWeight(),
						100,
						"keine Verletzungsbeschreibung");
	}

	public IConflictEvaluator getConflictEvaluator() {
		return null;
	}

}
