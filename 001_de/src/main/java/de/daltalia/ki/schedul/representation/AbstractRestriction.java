package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.AbstractNamed;

import junit.framework.Assert;

/**
 * Base class for restrictions. New restrictions start active, with weight 5 and non-linear.
 */
public abstract class AbstractRestriction extends AbstractNamed implements
		IRestriction {
	private boolean active = true;
	private int weight = 5;
	private boolean linear = false;

	/**
	 * This methode return the value of the weight of a restriction
	 * 
	 * @return a value of weight
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * This methode returns a boolean if a restriction is activ or inactive
	 * 
	 * @return a boolean of the state activ or inactive
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * This methode return a boolean of the instance if a Restriction will be
	 * used
	 */
	public boolean isLinear() {
		return linear;
	}

	/**
	 * This methode set a value if the restriction will be active
	 * 
	 * @param newActive
	 *            if the restriction will be used
	 */
	public void setActive(boolean newActive) {
		active = newActive;
	}

	/**
	 * This methode set a value if the restriction will be used or not
	 * 
	 * @param newLinear
	 *            if it will be used or not
	 */
	public void setLinear(boolean newLinear) {
		linear = newLinear;
	}

	/**
	 * This method set a value of the weight given in parameter "thisWeight"
	 * 
	 * @param thisWeight
	 */
	public void setWeight(int thisWeight) {
		weight = thisWeight;
	}

	/**
	 * This methode returns an independent copy (a clone) from the Object.
	 * 
	 * @return an IRestriction with the same properties and content, but with
	 *         another memory-address.
	 */
	public IRestriction cloneRestriction() {
		// used object
		IRestriction myClone;

		try {
			// The clone needs a public no-argument constructor in the concrete class. Only active,
			// weight and linear are copied; other subclass state is not.
			myClone = (IRestriction) this.getClass().newInstance();
			myClone.setActive(this.isActive());
			myClone.setWeight(this.getWeight());
			myClone.setLinear(this.isLinear());
		} catch (Exception e) {
			// that should'nt happen ...
			Assert.assertTrue(false);
			// The null return is reached only if the assertion above did not throw.
			return null;
		}
		return myClone;
	}

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract IConflictEvaluator getConflictEvaluator();

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract IViolation test(IAssignmentProblem thisProblem,
			IDemandObject thisDemander);

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract String getVerbalisation();
}
