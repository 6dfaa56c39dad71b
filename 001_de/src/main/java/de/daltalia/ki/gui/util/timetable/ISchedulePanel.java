package de.daltalia.ki.gui.util.timetable;

/**
 * Settings shared by a schedule panel and the week view it shows.
 */
public interface ISchedulePanel {
	/**
	 * Adds a context action to panel.
	 * 
	 * @param action
	 *            context action to be added.
	 */
	void addContextAction(IAppointmentContextAction action);

	/**
	 * Determines the scale factor of the shown appointments.
	 * 
	 * @return scale factor of the shown appointments.
	 */
	double getScalefactor();

	/**
	 * Sets the scale factor of the shown appointments.
	 * 
	 * @param scalefactor
	 *            scale factor to set.
	 */
	void setScalefactor(double scalefactor);

	/**
	 * Determines the width of one weekday column of the panel.
	 * 
	 * @return width of one weekday column of the panel.
	 */
	int getColumnWidth();

	/**
	 * Sets the width of one weekday column of the panel.
	 * 
	 * @param columnWidth
	 *            width of one weekday column to set.
	 */
	void setColumnWidth(int columnWidth);

	/**
	 * Determines a reference to a renderer that generates the Swing JComponent
	 * for a single IAppointment object.
	 * 
	 * @return reference to a IAppointmentRenderer.
	 */
	IAppointmentRenderer getRenderer();

	/**
	 * Sets a reference to a renderer that generates the Swing JComponent for a
	 * single IAppointment object.
	 * 
	 * @param renderer
	 *            reference to a IAppointmentRenderer to set.
	 */
	void setRenderer(IAppointmentRenderer renderer);

	/**
	 * Sets the start hour of the day for displaying.
	 * 
	 * @param startHour
	 *            start hour of the day.
	 */
	void setStartHour(int startHour);

	/**
	 * Determines the start hour of the day for displaying.
	 * 
	 * @return start hour of the day.
	 */
	int getStartHour();

	/**
	 * Sets the end hour of the day for displaying.
	 * 
	 * @param endHour
	 *            end hour of the day.
	 */
	void setEndHour(int endHour);

	/**
	 * Determines the end hour of the day for displaying.
	 * 
	 * @return end hour of the day.
	 */
	int getEndHour();
}
