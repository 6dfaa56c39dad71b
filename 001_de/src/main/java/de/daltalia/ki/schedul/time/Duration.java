package de.daltalia.ki.schedul.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Dieses Objekt stellt Zeiträume dar.
 * Dieses Objekt ist mit 3 Integer-Werten repräsentiert.
 */

public class Duration  
{
	// hour muss nicht unbedingt 0 bis 23 sein, nur eine positive Zahl 
	private int hour;  
	/**
	 * Only the int and calendar-based constructors and add normalize; other setters and
	 * constructors take values unchecked.
	 */
	private int minute;   // 0 bis 59
	private int second;   // 0 bis 59
	
	//******************************************************************************
	//Methoden:
	//******************************************************************************

	/**
	 * Konstruktor1.1
	 * Erzeugt eine Zeitspane mit 0 Stunden, 0 Minuten und 0 Sekunden.
	 */
	public Duration()
	{
		this.hour = 0;
		this.minute = 0;
		this.second = 0;
	}
	
	
	/**
	 * Konstruktor1.2
	 * Erzeugt eine Zeitspane von einer bestimmten Anzahl von Stunden, Minuten und Sekunden.
	 */
	public Duration(final int newHour, final int newMinute, final int newSecond)
	{
		this.hour = newHour;
		this.minute = newMinute;
		this.second = newSecond;
	}


	/**
	 * Konstruktor1.3
	 * Erzeugt eine Zeitspane von einer bestimmten Anzahl von Stunden, Minuten und Sekunden auf
	 * Basis einer Angabe von Millisekunden.
	 */
	public Duration(final int miliSec)
	{
		// Splits the total: 10922000 ms gives 10922 s, 182 min, 3 h, then 2 s and 2 min left over.
		this.second = miliSec/1000;
		this.minute = this.second/60;
		this.hour = this.minute/60;
		this.second -= this.minute*60;
		this.minute -= this.hour*60;
	}

	/**
	 * Konstruktor2.1
	 * Diese Funktion repräsentiert einen Zeitraum zwischen zwei Dayime Objekten.
	 * Diese Methode kann nur funktionieren, wenn der Zeitraum nicht länger als ein
	 * Tag ist.
	 */
	public Duration(final DayTime startime, final DayTime endtime)
	{
		// Treats the end as lying at most one day after the start; an earlier hour means the next
		// day.
		if (startime.hour <= endtime.hour)
		{
			this.hour = endtime.hour - startime.hour;
		} else 
		{ // das geht über einen Tag.
			// Example: 23:00 to 2:00 gives 24-23+2 = 3 hours.
			this.hour = 24-startime.hour+endtime.hour;
		}
	
		// dann die Minuten
		if (startime.minute <= endtime.minute)
		{
			this.minute = endtime.minute - startime.minute;
		} else 
		{// eine Stunde borgen
			// Borrowing an hour can drop below zero when the hours are equal, meaning almost a
			// full day has passed.
			this.hour--;
			this.minute = 60-startime.minute+endtime.minute;
			if (this.hour == -1)
			{
				// Example: 1:10 to 1:00 first gives hour 0, then -1 after the borrow, wrapped to
				// 23 with 50 minutes.
				this.hour = 23;
				// das ist ein neuer Tag
			}
		}
		
		// Wir machen das Gleiche mit Sekunden.
		if (startime.second <= endtime.second)
		{
			this.second = endtime.second - startime.second;
		} else
		{// eine Minute borgen
			// The minute borrow can cascade into hours, and the hour wrap is then checked again.
			this.minute--;
			this.second = 60-startime.second+endtime.second;
			
			if (this.minute == -1)
			{
				this.minute = 59;
				this.hour--;
			}
			if (this.hour == -1)
			{
				this.hour = 23;
				// das ist ein neuer Tag.
			}
		}
	}
	
	/**
	 * Konstruktor2.2
	 * Diese Funktion repräsentiert einen Zeitraum zwischen zwei GregorianCalendar Objekten.
	 */
	public Duration(final GregorianCalendar startime, final GregorianCalendar endtime)
	{
		// Uses the full time difference in milliseconds, so spans longer than a day work here,
		// unlike the DayTime constructor.
		final long miliSec = endtime.getTime().getTime() - startime.getTime().getTime();
		// The int cast limits the span to about 68 years in seconds; a negative difference gives
		// negative parts.
		this.second = (int)(miliSec/1000);
		this.minute = this.second/60;
		this.hour = this.minute/60;
		this.second -= this.minute*60;
		this.minute -= this.hour*60;
	}
	
	
	/**
	 * add
	 * Diese Funktion addiert eine Anzahl von Sekunden, Minuten und Stunden zu einer Zeitspane.
	 * Addiert eine Zeitspane zu einer Verzögerung.
	 **/
	public Duration add(final Duration additionalDuration)
	{
		// Carries seconds before adding minutes so both carries happen: 1:59:50 plus 0:00:20 gives
		// 2:00:10.
		this.second += additionalDuration.second;

		this.minute += this.second/60;
		this.second = this.second%60;
	
		this.minute += additionalDuration.minute;
		this.hour += this.minute/60;
		this.minute = this.minute%60;
		// Hours are not limited to 24 and simply grow.
		this.hour += additionalDuration.hour;
		// Changes this object and returns it for chaining, rather than returning a new one.
		return this;
	}
	
	
	/**
	 * addTo
	 * Diese Funktion addiert die in der Duration dargestellte Verzögerung zu einem Gregorian
	 * Caldendar Zeitpunkt.
	 */
	public GregorianCalendar addTo(final GregorianCalendar cal)
	{
	    // Changes and returns the passed calendar itself; Calendar.HOUR adds plain hours.
	    cal.add(Calendar.SECOND,this.second);
	    cal.add(Calendar.MINUTE,this.minute);
	    cal.add(Calendar.HOUR,this.hour);
	    return cal;
	}
	
	
	/**
	 * clone
	 * Liefert eine neue Duration mit denselben Werten.
	 */
	public Object clone()
	{
		return (Object)new Duration(this.hour, this.minute, this.second);
	}


	/**
	 * equals
	 * Diese Methode testet ob zwei Zeitspannen gleich sind, im Sinne der Zeit.
	 */
	public boolean equals(final Duration compareObject)
	{
		if ((this.hour == compareObject.hour) && (this.minute == compareObject.minute) && (this.second == compareObject.second))
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	
	/**
	 * getHour
	 * Holt den Stundenanteil der Zeitverzögerung.
	 */
	public int getHour()
	{
		return this.hour;
	}
	
	/**
	 * getMiliSeconds
	 * Holt die Gesamtduration in MilliSekunden.
	 */
	public long getMiliSeconds()
	{
	    // The product is computed in long, so long durations do not overflow.
	    return ((this.hour*3600L + this.minute*60L + this.second)*1000L);
	}

	/**
	 * getMinute
	 * Holt den Minuteanteil der Zeitverzögerung.
	 */
	public int getMinute()
	{
		return this.minute;
	}

	/**
	 * getSecond
	 * Holt den Sekundenanteil der Zeitverzögerung.
	 */
	public int getSecond()
	{
		return this.second;
	}

	/**
	 * getSeconds
	 * Holt die Gesamtduration in Sekunden.
	 */
	public long getSeconds()
	{
		// Also in int arithmetic; the result is only widened to long at the end.
		return ((this.hour*60*60 + this.minute*60 + this.second));
	}
	
	
	/**
	 * isLonger
	 * Testet ob diese Zeitspane laenger dauert als eine andere vorgegebene Zeitspanne.
	 */
	public boolean isLonger(final Duration otherDuration)
	{
	    if (this.getSeconds() > otherDuration.getSeconds())
	    {
	        return true;
	    } else
	    {
	        return false;
	    }
	}
	
	
	/**
	 * isShorter
     * Testet ob diese Zeitspane kürzer dauert als eine andere vorgegebene Zeitspanne.
	 */
	public boolean isShorter(final Duration otherDuration)
	{
	    if (this.getSeconds() < otherDuration.getSeconds())
	    {
	        return true;
	    } else
	    {
	        return false;
	    }
	}
		


	/**
	 * multiply
	 * Diese Funktion multipliziert die Zeitspane mit einer Gleitkommazahl, Dies passiert in Sekunden
	 */
	public Duration multiply(final double faktor)
	{
		int retminute;
		int rethour;
		int retsecond;
		// Truncates toward zero: 1:31:00 times 2 gives 10920 s, that is 3:02:00.
		final int thisSeconds = (int)(this.getSeconds()*faktor);
		retminute = thisSeconds / 60;
		rethour = retminute / 60;
		retsecond = thisSeconds - (retminute * 60);
		retminute = retminute - (rethour * 60);

		return new Duration(rethour, retminute, retsecond);
	}
	
	
	/**
	 * setHour
	 * Setzt den Stundenanteil der Zeitverzögerung.
	 */
	public void setHour(final int newHour) 
	{
		this.hour = newHour;
	}

	/**
	 * setMinute
	 * Setzt den Minutenanteil der Zeitverzögerung.
	 */
	public void setMinute(final int newMinute) 
	{
		this.minute = newMinute;
	}

	/**
	 * setSecond
	 * Setzt den Sekundenanteil der Zeitverzögerung.
	 */
	public void setSecond(final int newSecond) 
	{
		this.second = newSecond;
	}


	/**
	 * substract
	 * Subtrahiert von dieser Duration eine Anzahl von Sekunden, Minuten und Stunden.
	 * Subtrahiert von diesem  Zeitpunkt eine Verzögerung.
	 **/
	public Duration substract(final Duration additionalDuration)
	{
		// Assumes normalized fields; a single borrow of 60 per field fits only if both minute and
		// second are 0 to 59.
		this.second -= additionalDuration.second;
		if (this.second < 0)
		{
		    this.second = this.second+60;
		    this.minute -= 1;
		}
		
		this.minute -= additionalDuration.minute;
		if (this.minute <0)
		{
		    this.minute = this.minute+60;
		    this.hour -= 1;
		}

		
		// Hours are not borrowed beyond this, so a larger subtrahend leaves a negative hour.
		this.hour -= additionalDuration.hour;
		
		return this;
	}
	
	/**
	 * verbalize
	 * Diese Methode soll die Verzögerung in einer anschaulichen Art repräsentieren.
	 */
	public String verbalize()
	{
		// No zero padding: 3 h 2 min 2 s gives 3:2:2.
		return new StringBuffer().append(this.hour).append(":").append(this.minute).append(":").append(this.second).toString();
    }



}
