package de.daltalia.ki.schedul.time;

/**
 * Eine Uhrzeit innerhalb eines Tages (Stunde, Minute, Sekunde).
 */
public class DayTime
{
	int hour;
	int minute;
	int second;

	public DayTime(final int hour, final int minute, final int second)
	{
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}
}
