/*
 * Restriction that flags an Oscar assigned to a movie whose profit is not above 10000. test
 * ignores actor assignments and returns a ViolationOfARestriction weighted 8, the value set in the
 * constructor. It supplies no conflict evaluator.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.AbstractRestriction;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IConflictEvaluator;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.IViolation;
import de.daltalia.ki.schedul.representation.ViolationOfARestriction;

public class RestrictionMinProfit extends AbstractRestriction {


	// -------------- METHODS ---------------------------------------------

	public RestrictionMinProfit() {
		super();
		setWeight(8);
	}
	
	public String getVerbalisation() {
		return "restriction is violated, minimal profit of the movie is not reached";
	}


	public String getName() {
		return "ProfitTest";
	}

	public IViolation test(IAssignmentProblem assignmentProblem, IDemandObject demand) {

		// An unassigned demand gives a null supply, which is not an Actor, so the Movie cast
		// passes and getProfit throws NullPointerException.
		ISupplyObject supply = demand.getAssignedObject();
		
		if (supply instanceof Actor) {
			return null;
			
		}
		// The bound is strict, so a profit of exactly 10000 still violates it. Titanic, generated
		// with profit 100, falls below the bound and yields a violation of weight 8.
		if (((Movie)supply).getProfit() > 10000) {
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
