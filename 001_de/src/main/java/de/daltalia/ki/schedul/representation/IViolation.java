package de.daltalia.ki.schedul.representation;

import java.awt.Color;

/**
 * Severity values double from level to level so they can be summed and compared.
 * CONSISTENCYVIOLATION sits far above the graded levels.
 */
public interface IViolation {
	public final static int NOVIOLATION = 0;
	public final static int VERYEASYVIOLATION = 2;
	public final static int EASYVIOLATION = 4;
	public final static int EASYERVIOLATION = 8;
	public final static int MIDDLEVIOLATION = 16;
	public final static int ABITHARDERVIOLATION = 32;
	public final static int HARDERVIOLATION = 64;
	public final static int HARDVIOLATION = 128;	
	public final static int VERYHARDVIOLATION = 256;
	
	public final static int CONSISTENCYVIOLATION = 10000;
	

	/**
	 * Method template, that concrete implementations should implement
	 * @return return the value of a Violation
	 */
	public int getValue();

	/**
	 * Method template, that concrete implementations should implement
	 * @return Return a String
	 */
	public String getVerbalisation();

	/**
	 * @return a color representing the Value for a GUI
	 */
	public Color getViolationColor();
}
