/*
 * Maps a violation value to a white-to-red display color and a verbal label by testing it against
 * the ascending IViolation thresholds in order; concrete subclasses supply the value and the
 * verbalisation.
 */
package de.daltalia.ki.schedul.representation;

import java.awt.Color;

public abstract class AbstractViolation implements IViolation {

	public AbstractViolation() {
		super();
	}

	/**
	 * Method template, that concrete implementations should implement
	 * @return returns the value of a Violation
	 */
	public abstract int getValue();

	/**
	 * Method template, that concrete implementations should implement
	 */
	public abstract String getVerbalisation();

	public Color getViolationColor() {
		return getViolationTypeColor(this.getValue());
	}

	/**
	 * Thresholds are tested from lowest upward, so the first bound the value does not exceed picks
	 * the shade; for example 40 passes 16 and stops at 64, giving (255, 60, 60). Zero or negative
	 * values give white, and anything above 256 gives full red.
	 */
	public static Color getViolationTypeColor(int value) {
		if (value <= IViolation.NOVIOLATION) {
			return new Color(255, 255, 255);
		}
		if (value <= IViolation.VERYEASYVIOLATION) {
			return new Color(255, 180, 180);
		}
		if (value <= IViolation.EASYVIOLATION) {
			return new Color(255, 150, 150);
		}
		if (value <= IViolation.EASYERVIOLATION) {
			return new Color(255, 120, 120);
		}
		if (value <= IViolation.MIDDLEVIOLATION) {
			return new Color(255, 90, 90);
		}
		if (value <= IViolation.HARDERVIOLATION) {
			return new Color(255, 60, 60);
		}
		if (value <= IViolation.HARDVIOLATION) {
			return new Color(255, 30, 30);
		}
		if (value <= IViolation.VERYHARDVIOLATION) {
			return new Color(255, 0, 0);
		}
		if (value <= IViolation.CONSISTENCYVIOLATION) {
			return new Color(255, 0, 0);
		}

		return new Color(255, 0, 0);
	}

	/**
	 * Uses the same band order as the color method, so 40 yields "Harder violation"; only values
	 * above 10000 fall through to the last label.
	 */
	public String getViolationTypeName(int value) {
		if (value <= IViolation.NOVIOLATION) {
			return "No violation";
		}
		if (value <= IViolation.VERYEASYVIOLATION) {
			return "Very easy violation";
		}
		if (value <= IViolation.EASYVIOLATION) {
			return "Easy violation";
		}
		if (value <= IViolation.EASYERVIOLATION) {
			return "Easyer violation";
		}
		if (value <= IViolation.MIDDLEVIOLATION) {
			return "Midlehard violation";
		}
		if (value <= IViolation.HARDERVIOLATION) {
			return "Harder violation";
		}
		if (value <= IViolation.HARDVIOLATION) {
			return "Hard violation";
		}
		if (value <= IViolation.VERYHARDVIOLATION) {
			return "Very hard violation";
		}
		if (value <= IViolation.CONSISTENCYVIOLATION) {
			return "Consitency violation";
		}

		return "unknown Type of Violation";
	}
}
