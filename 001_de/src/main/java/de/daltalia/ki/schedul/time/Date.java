package de.daltalia.ki.schedul.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Dies ist eine eigene Möglichkeit Dateninformationen zu speichern.
 */

public class Date 
{

	private int day = 1;
	
	private int month = 1;
	
	private int year = 2000;
	
	//******************************************************************************
	//Methoden:
	//******************************************************************************
	
	public Date()
	{
		this.day = 1;
		this.month = 1;
		this.year = 2000;
	}
	
	/**
	 * Values are stored unchecked; month is taken as 1 to 12.
	 */
	public Date(int newDay, int newMonth, int newYear) 
	{
		this.day = newDay;
		this.month = newMonth;
		this.year = newYear;
	}
	
	/**
	 * Hier wird aus einem Kalendar-Datum ein eignes Datum erstellt.
	 */
	public Date(Calendar cal)
	{
		this.day = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, so January becomes 1.
		this.month = cal.get(Calendar.MONTH)+1;
		this.year = cal.get(Calendar.YEAR);
	}
	
	/**
	 * überprüft, ob beide Daten gleich sind.
	 */
	public boolean equals(Date compareObject)
	{
		// Overloads rather than overrides Object.equals, so collections and hashing still compare
		// by identity.
		if ((getDay() == compareObject.getDay()) && (getMonth() == compareObject.getMonth()) && (getYear() == compareObject.getYear()))
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	/**
	 * Liefert das Datum als GregorianCalendar. Die Uhrzeit ist die aktuelle.
	 */
	public GregorianCalendar getCalendar()
	{
		// Starts from the current time, so hour, minute and second are those of the moment of the
		// call, not midnight.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(Calendar.YEAR,this.year); 
		// Back to the zero-based month of Calendar: 12 becomes 11.
		cal.set(Calendar.MONTH,month-1); 
		cal.set(Calendar.DAY_OF_MONTH,day); 
		return cal;
	}
	
	/**
	 * Holt den Tag des Datums.
	 */
	public int getDay() 
	{
		return this.day;
	}
	
	/**
	 * Holt den Monat des Datums.
	 * Wir gehen davon aus, dass der Monat regulär, also 1-12 ist.
	 */
	public int getMonth() 
	{
		return this.month;
	}
	
	/**
	 * Holt das Jahr des Datums.
	 */
	public int getYear() 
	{
		return this.year;
	}

	public static void main(String[] args)
	{
		// Self-check printing Ok. per case; 11.12.2000 is a Monday and 10.12.2000 a Sunday.
		Date date = new Date(11,12,2000);
		Date nextday = new Date(10,12,2000);
		GregorianCalendar cal = date.getCalendar();
		GregorianCalendar cal2 = nextday.getCalendar();
		Date date2 = new Date(cal);
		if (date.equals(date))
		{
			System.out.println("Ok.");
		} else{
			System.out.println("Gaaa....");
		}
		if (!date.equals(nextday))
		{
			System.out.println("Ok.");
		} else{
			System.out.println("Gaaa....");
		}
		if (date2.equals(date))
		{
			System.out.println("Ok.");
		} else{
			System.out.println("Gaaa....");
		}
		
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
		{
			System.out.println("Ok.");
		} else{
			System.out.println("Gaaa....");
		}
		if (cal2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
		{
			System.out.println("Ok.");
		} else{
			System.out.println("Gaaa....");
		}
	}
	
	/**
	 * Setzt den Tag des Datums. 
	 */
	public void setDay(int newDay) 
	{
		this.day = newDay;
	}

	/**
	 * Setzt den Monat des Datums. 
	 */
	public void setMonth(int newMonth) 
	{
		this.month = newMonth;
	}
	
	/**
	 * Setzt das Jahr des Datums. Zweistellige Jahre werden auf 1950-2049 abgebildet.
	 */
	public void setYear(int newYear) 
	{
		// Negative years also get 2000 added, so -5 becomes 1995.
		if (newYear<50)
		{ 
			newYear = newYear +2000;
		}
		
		// After the first step the value is at least 2000 or was at least 50, so 49 becomes 2049
		// and does not reach this branch.
		if ((newYear >= 50) && (newYear <= 99))
		{
			newYear = newYear +1900;
		}
		
		this.year = newYear;
	}
	
	/**
	 * Diese Methode soll das Datum anschaulich repräsentieren.
	 */
	public String verbalize()
	{
		// No zero padding: 1 January 2000 gives 1.1.2000.
		return new StringBuffer().append(day).append(".").append(month).append(".").append(year).toString();
    }

}
