/*
 * Records one restriction violated by one demander, with a weight. The value is heavyness scaled
 * by heavynessModifier as a percentage. isStillValidFor re-runs the restriction's test so a cached
 * violation can be checked against a changed problem. The verbalisations combine an optional
 * free-text description with the restriction name and value.
 */
package de.daltalia.ki.schedul.representation;

public class ViolationOfARestriction
	extends AbstractViolation
	implements IViolation {
	private IRestriction thisRestriction;
	private IDemandObject demandObject;
	private int heavyness;
	private int heavynessModifier;
	private String violationDescription;

	/*
	 * Alle Schwere beziehen sich auf 100.
	 * Gewichtungen werden multiplikativ verwendet
	 */
	public ViolationOfARestriction(
		IDemandObject newDemandObject,
		IRestriction newRestriction,
		int newHeavyness,
		int newHeavinessModifier,
		String newViolationDescription) {
		demandObject = newDemandObject;
		thisRestriction = newRestriction;
		heavyness = newHeavyness;
		heavynessModifier = newHeavinessModifier;
		violationDescription = newViolationDescription;
	}
	/*
	 * Alle Schwere beziehen sich auf 100. Gewichtungen werden multiplikativ verwendet
	 */
	public ViolationOfARestriction(
		IDemandObject newDemandObject,
		IRestriction newRestriction,
		int newHeavyness,
		String newViolationDescription) {
		demandObject = newDemandObject;
		thisRestriction = newRestriction;
		heavyness = newHeavyness;
		// A modifier of 100 leaves the weight unchanged, so getViolationValue equals heavyness.
		heavynessModifier = 100;
		violationDescription = newViolationDescription;
	}

	public IDemandObject getDemandObject() {
		return demandObject;
	}
	public String getTechnicalVerbalisation() {
		// Produces text such as "Default restriction (15)".
		return thisRestriction.getName() + " (" + this.getValue() + ")";
	}
	public IRestriction getThisRestriction() {
		return thisRestriction;
	}
	public int getValue() {
		return getViolationValue();
	}
	public String getVerbalisation() {
		// Without a description only the technical text is shown; otherwise the description is
		// followed on the next line by the technical text.
		if (violationDescription == null) {
			return getTechnicalVerbalisation();
		} else {
			return violationDescription
				+ "\n"
				+ getTechnicalVerbalisation();
		}
	}
	
	public boolean isStillValidFor(IAssignmentProblem problem){
		// The restriction's test returns null when it is not violated, so a null result means this
		// violation has gone away.
		if (thisRestriction.test(problem, this.demandObject)==null){
			return false;
		}
		return true;
	}
	public int getViolationValue() {
		// Integer arithmetic multiplies before dividing, so the result is truncated: heavyness 30
		// and modifier 50 give 1500 / 100 = 15, while 7 and 33 give 231 / 100 = 2.
		return heavyness * heavynessModifier / 100;
	}
}
