package de.daltalia.ki.schedul.time;

import java.util.GregorianCalendar;

/**
 * Diese Klasse soll die Zeit für den Scheduler messen.
 * Dazu verwalten wir Milisekunden.
 */
public class ScheduleTimer
{
	private boolean running = false; // Ist der Timer am laufen
	private	long startTime = 0; // Die Startzeit
	
	/**
	 * Shared by every instance and never read in the shown code.
	 */
	private static GregorianCalendar calendar = new GregorianCalendar();
	
	private long accumulatedTime = 0; // Schon vorher aufgelaufene Zeit
		
	/**
	 * Kept in milliseconds; the constructor takes seconds.
	 */
	private long programmedRunTime = 1000; // Die angestrebte Laufzeit in Millisekunden. 
	
	/**
	 * Erzeugt einen neuen Timer mit der angestrebten Laufzeit in Sekunden.
	 * 
	 * @param runTimeTime Länge der Zeit in Sekunden.
	 */
	public ScheduleTimer(int runTimeTime)
	{
		// In int arithmetic, so run times above about 24 days overflow.
		this.programmedRunTime = 1000 * runTimeTime;
	}
	
	/**
	 * Prozess wird zurückgehalten bis der Timer fertig ist
	 */
	public void block()
	{
		this.start();
		// Busy-waits on the CPU until the runtime reaches the target.
		while (!this.isFinished())
		{}
	}
	
	public long getAccumulatedTime()
	{
		return this.accumulatedTime;
	}
	
	/**
	 * Liefert die aktuelle Zeit in Millisekunden.
	 */
	private long getCurrentTime()
	{

		// Wall-clock time, so clock changes shift the measured runtime.
		return (new GregorianCalendar()).getTime().getTime();		
	}
	
	public int getPercentOfRuntime()
	{
		// Example: 5000 of 10000 ms gives 50; the cap in getRuntime keeps it at most 100.
		return (int)(100 * this.getRuntime()/ this.programmedRunTime);
	}
	
	// Laufzeit wird auf die angestrebte Laufzeit begrenzt; bei Erreichen wird der Timer gestoppt.
	public long getRuntime()
	{
	    long calculatedTime = this.accumulatedTime;
	    if (this.running)
	    {
	        calculatedTime += this.getCurrentTime() - this.startTime;
	    }

		// Side effect: a read past the target stops the timer, so later reads return the capped
		// value.
		if (calculatedTime > this.programmedRunTime)
		{
			calculatedTime = this.programmedRunTime;			
		    this.stop();
		}
		return calculatedTime;
	}
	
	public boolean isFinished()
	{
		if (this.getRuntime() >= this.programmedRunTime)
			return true;
		else
			return false;
	}
	
	public boolean isRunning()
	{
		// Also false once the target is reached, even without an explicit stop.
		if (this.running && !this.isFinished())
		{
			return true;
		} else
		{
			return false;
		}
	}

	public static void main(String[] args)
	{
		ScheduleTimer mytimer = new ScheduleTimer(1);
		mytimer.start();
		
		while (! mytimer.isFinished())
		{
			System.out.println(mytimer.getCurrentTime() + ":" + mytimer.getRuntime());
		}
		
	}

	public void start()
	{
		// A second start while running keeps the first start time.
		if (!this.running)
		{
		    this.running = true;
			this.startTime = this.getCurrentTime();
		}
	}
	
	public void stop()
	{
		if (this.running)
		{
		    this.running = false;
			// Adds the running span to earlier spans, so start after stop continues the total.
			long duration = this.getCurrentTime() - this.startTime;

			this.accumulatedTime += duration;
		}
	}
}
