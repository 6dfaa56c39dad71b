/*
 * Static calendar helpers for the week timetable: format dates as dd.MM.yyyy, find the Monday of a
 * date's week, step a date by days or weeks, compare dates by calendar day and name a weekday.
 * Each stepping method adds days to a clone, so the caller's Calendar stays unchanged and the time
 * of day is kept.
 */
package de.daltalia.ki.gui.util.timetable;

import java.util.Calendar;

import de.daltalia.ki.util.Assert;

public class DateHelper {

	public DateHelper() {
	}

	/**
	 * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus one selects the matching name.
	 */
	private static final String[] WEEKDAYS = { "Sonntag", "Montag", "Dienstag",
			"Mittwoch", "Donnerstag", "Freitag", "Samstag" };

	/**
	 * The end day is six days after the start, so the text covers seven days inclusive; month and
	 * year rollover come from Calendar.add.
	 */
	public static String getWeekDescription(Calendar day) {
		Calendar endDay = nextDay(day, 6);
		StringBuffer buf = new StringBuffer("");
		buf.append(getDateDescription(day));
		buf.append(" - ");
		buf.append(getDateDescription(endDay));
		return buf.toString();
	}

	/**
	 * Day and month are zero-padded to two digits; Calendar.MONTH is zero-based, hence the +1.
	 */
	private static String getDateDescription(Calendar cal) {
		StringBuffer buf = new StringBuffer("");
		buf.append(cal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "");
		buf.append(cal.get(Calendar.DAY_OF_MONTH));
		buf.append(".");
		buf.append(cal.get(Calendar.MONTH) + 1 < 10 ? "0" : "");
		buf.append(cal.get(Calendar.MONTH) + 1);
		buf.append(".");
		buf.append(cal.get(Calendar.YEAR));
		return buf.toString();
	}

	/**
	 * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Wednesday (4) steps back 2 days and
	 * Sunday steps back 6, giving the Monday of a Monday-to-Sunday week.
	 */
	public static Calendar getFirstDayOfWeek(Calendar cal) {
		Calendar returnDay = null;
		if (cal.get(Calendar.DAY_OF_WEEK) != 1) {
			returnDay = previousDay(cal, cal.get(Calendar.DAY_OF_WEEK) - 2);
		} else if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
			returnDay = previousDay(cal, 6);
		} else {
			Assert.fail("Error in getFirstDayOfWeek()");
		}
		return returnDay;
	}

	/**
	 * Compares year, month and day of month only, so two times on the same day count as equal.
	 */
	public static boolean isDayEqual(Calendar cal1, Calendar cal2) {
		if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)) {
			return false;
		} else if (cal1.get(Calendar.MONTH) != cal2.get(Calendar.MONTH)) {
			return false;
		} else if (cal1.get(Calendar.DAY_OF_MONTH) != cal2
				.get(Calendar.DAY_OF_MONTH)) {
			return false;
		} else {
			return true;
		}
	}

	public static Calendar nextDay(Calendar day) {
		Calendar newcal = (Calendar) day.clone();
		newcal.add(Calendar.DAY_OF_MONTH, 1);
		return newcal;
	}

	public static Calendar previousDay(Calendar day) {
		Calendar newcal = (Calendar) day.clone();
		newcal.add(Calendar.DAY_OF_MONTH, -1);
		return newcal;
	}

	public static Calendar previousDay(Calendar day, int days) {
		Calendar newcal = (Calendar) day.clone();
		newcal.add(Calendar.DAY_OF_MONTH, -days);
		return newcal;
	}

	public static Calendar nextWeek(Calendar day) {
		return nextDay(day, 7);
	}

	public static Calendar nextDay(Calendar day, int days) {
		Calendar newcal = (Calendar) day.clone();
		newcal.add(Calendar.DAY_OF_MONTH, days);
		return newcal;
	}

	/**
	 * The 0 to 6 range is checked only when assertions are on; otherwise an index outside it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String getWeekdayVerbalisation(int dayIndex) {
		if (Assert.ASSERTION_ON) {
			Assert.assertTrue("getWeekdayVerbalisation got value "
					+ new Integer(dayIndex), -1 < dayIndex);
			Assert.assertTrue("getWeekdayVerbalisation got value "
					+ new Integer(dayIndex), dayIndex < 7);
		}
		return WEEKDAYS[dayIndex];
	}
}
