package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.util.name.AbstractNamed;

/**
 * Base class for conflict evaluators. A conflict evaluator starts active, like a restriction.
 */
public abstract class AbstractConflictEvaluator extends AbstractNamed implements
		IConflictEvaluator {
	private boolean active = true;

	/**
	 * Only active evaluators are returned by getActiveConflictEvaluators.
	 */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean newActive) {
		active = newActive;
	}
}
