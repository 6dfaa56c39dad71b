package de.daltalia.ki.schedul.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

import junit.framework.Assert;
import junit.framework.TestCase;

public class DateTest extends TestCase
{
	public DateTest(String aName)
	{
		super(aName);
	}


	/**
	 * testConstruction1
	 * Die Konstruktionsmethode und die equals-Methode
	 * Haben ein Date-Objekt konstruieren, und in einen Gregorian Calendar 
	 *umwandeln, dann das ganze wieder zurück.
	 */
	public void testConstructor()
	{
		Date date = new Date(11,12,2000);
		GregorianCalendar cal = date.getCalendar();
		Date date2 = new Date(cal);
		// Round trip through GregorianCalendar must keep day, month and year; this relies on the
		// month shift by one in both directions.
		Assert.assertTrue(date2.equals(date)); 
	}

	
	
	
	/**
	 * testEquals
	 * Hier testen wir die ganze Methode equals
	 */
	public void testEquals()
	{
		Date date = new Date(11,12,2000);
		Date nextday = new Date(10,12,2000);
		Assert.assertTrue(date.equals(date)); 
		Assert.assertTrue(!date.equals(nextday));
	}
	
	
	/**
	 * testWeekdays
	 * Die Kalendar Datumkompatibilität
	 */
	public void testWeekdays()
	{
		Date date = new Date(11,12,2000);
		Date nextday = new Date(10,12,2000);
		GregorianCalendar cal = date.getCalendar();
		GregorianCalendar cal2 = nextday.getCalendar();
		
		// Checks that the month shift maps 12 to December: 11.12.2000 must fall on a Monday.
		Assert.assertTrue(cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY); 
		// The day before must then be a Sunday.
		Assert.assertTrue(cal2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY); 
	}
}
