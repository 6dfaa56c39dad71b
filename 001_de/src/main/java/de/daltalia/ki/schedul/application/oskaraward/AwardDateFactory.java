package de.daltalia.ki.schedul.application.oskaraward;

import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Helper Class for the Import and export of the Data
 */
public class AwardDateFactory {

    /**
     * parses an date of type DD.MM.YYYY in a simple gregorian calendar
     *
     * @param datestring the date string
     */
    public static GregorianCalendar parseDate(String datestring)
            throws Exception {

        // Splits on dots only, and StringTokenizer skips empty tokens, so "1..5.2000" gives three
        // parts.
        StringTokenizer myTokenizer = new StringTokenizer(datestring, ".");

        String dayString, monthString, yearString = "";
        try {
            dayString = (String) myTokenizer.nextElement();
            monthString = (String) myTokenizer.nextElement();
            yearString = (String) myTokenizer.nextElement();
        }
        catch (NoSuchElementException e) {
            // Fewer than three parts is rejected with a plain Exception that carries no message.
            throw new Exception();
        }
        // reject dates with more than three parts
        if (myTokenizer.hasMoreElements()) {
            throw new Exception();
        }

        // The calendar starts at the current time, so hour, minute and second stay at the moment
        // of parsing.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeZone(TimeZone.getTimeZone("ECT"));
        // Integer.parseInt throws NumberFormatException for a non-numeric part; this propagates
        // through the declared Exception.
        cal.set(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(dayString));
        cal.set(GregorianCalendar.MONTH, Integer.parseInt(monthString) - 1);
        cal.set(GregorianCalendar.YEAR, Integer.parseInt(yearString));

        return cal;
    }
}
