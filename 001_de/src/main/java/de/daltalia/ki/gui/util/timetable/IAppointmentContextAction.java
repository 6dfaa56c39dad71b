package de.daltalia.ki.gui.util.timetable;

import de.daltalia.ki.gui.util.actions.AbstractBoundAction;

/**
 * An action offered on an appointment, which the panel passes on to each week view.
 */
public interface IAppointmentContextAction {
	/**
	 * Determines whether the context action can be performed on or with the
	 * specified appointment.
	 * 
	 * @param appointment
	 *            the appointment to determine.
	 * @return boolean value determining if the context action can be performed.
	 */
	boolean canFire(IAppointment appointment);

	/**
	 * Determines the action to be performed on or with a specified appointment.
	 * 
	 * @return action to be performed on or with an appointment.
	 */
	AbstractBoundAction getAbstractBoundAction();
}
