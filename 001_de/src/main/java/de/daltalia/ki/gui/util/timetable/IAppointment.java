package de.daltalia.ki.gui.util.timetable;

import java.util.Calendar;

/**
 * A single timetable entry. The panel places it by its start time.
 */
public interface IAppointment {
	/**
	 * Determines the start time of the appointment.
	 * 
	 * @return start time of the appointment.
	 */
	Calendar getStartTime();

	/**
	 * Determines the end time of the appointment.
	 * 
	 * @return end time of the appointment.
	 */
	Calendar getEndTime();

	/**
	 * Determines the description of the appointment.
	 * 
	 * @return description of the appointment.
	 */
	String getDescription();
}
