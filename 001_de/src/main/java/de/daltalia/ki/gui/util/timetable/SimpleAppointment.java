/*
 * Immutable-by-API appointment holding the start, end and description it was given, without
 * copies.
 */
package de.daltalia.ki.gui.util.timetable;

import java.util.Calendar;

public class SimpleAppointment implements IAppointment {
	Calendar _startTime;

	Calendar _endTime;

	String _description;

	/**
	 * Package-private, so only classes in this package, such as the demo, can create one.
	 */
	SimpleAppointment(Calendar start, Calendar end, String desc) {
		_startTime = start;
		_endTime = end;
		_description = desc;
	}

	public Calendar getStartTime() {
		return _startTime;
	}

	public Calendar getEndTime() {
		return _endTime;
	}

	public String getDescription() {
		return _description;
	}
}
