package de.daltalia.ki.gui.util.timetable;

import javax.swing.JComponent;

/**
 * Makes the component that shows an appointment in a schedule panel.
 */
public interface IAppointmentRenderer {
	JComponent getAppointmentComponent(IAppointment appointment);
}
