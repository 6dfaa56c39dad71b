/*
 * Tests ScheduleTimer against the real clock. Busy loops spin until a timer reports finished, so
 * the suite takes several seconds. Each test builds its own timers, with run times given in
 * seconds.
 */
package de.daltalia.ki.schedul.time;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class ScheduleTimerTest extends TestCase
{
	public ScheduleTimerTest(String aName)
	{
		super(aName);
	}

	public static void main(String[] args)
	{
	    TestRunner.run(ScheduleTimerTest.class);
	}
	
	/**
	 * Korrekte Anzeige in Prozent.
	 */
	public void testGetPercent()
	{
		ScheduleTimer myTimer = new ScheduleTimer(10);
		ScheduleTimer myTimer2 = new ScheduleTimer(5);
		
		myTimer.start();
		myTimer2.start();
		
	    // Spins about 5 s. The 10 s timer was started first, so it reads 100*runtime/10000 rounded
	    // down. 50 holds only while its runtime stays below 5100 ms.
	    while (!myTimer2.isFinished())
		{
		}

	    Assert.assertEquals(myTimer.getPercentOfRuntime(),50);
	}

	/**
	 * Stoppen des Timers.
	 */
	public void testHasStopped()
	{
		ScheduleTimer myTimer = new ScheduleTimer(1);
		myTimer.start();
		
		// Ends once getRuntime reaches the target, because it caps the value and calls stop.
		while (myTimer.isRunning())
		{}
		
		Assert.assertTrue("isRunning after termination", !myTimer.isRunning() );
	}

	/**
	 * testen, ob er läuft und nicht läuft
	 */
	public void testIsRunning()
	{
		ScheduleTimer myTimer = new ScheduleTimer(100);
		Assert.assertTrue("isRunning before running", !myTimer.isRunning());

		Assert.assertTrue("isFinisched before runnning", !myTimer.isFinished());
		
		myTimer.start();
		Assert.assertTrue("isRunning after running", myTimer.isRunning());
		Assert.assertTrue("isFinisched after running", !myTimer.isFinished());
		
		myTimer.stop();
		Assert.assertTrue("isRunning after stopping", !myTimer.isRunning());
		// Stopping early leaves the accumulated time under 100000 ms, so the timer is neither
		// running nor finished.
		Assert.assertTrue("isFinisched after stopping", !myTimer.isFinished());
	}


	/**
	 * testen, ob wirklich zeit vergeht
	 */
	public void testTimePasses()
	{
		ScheduleTimer myTimer = new ScheduleTimer(100);
		
		// The timer has not started yet, so both reads return the accumulated time of 0.
		long t1 = myTimer.getRuntime();
		long t2 = myTimer.getRuntime();
		Assert.assertTrue("timePasses before start", t1 == t2);
		
		myTimer.start();
		t1 = myTimer.getRuntime();
		
		ScheduleTimer passesTimer = new ScheduleTimer(1);
		// block starts the second timer and spins for one second, which gives the first timer
		// measurable time.
		passesTimer.block();
		t2 = myTimer.getRuntime();
		
		Assert.assertTrue("timePasses after start", t1 < t2);
		
		myTimer.stop();
		// After stop the runtime is frozen at the accumulated value, so consecutive reads match.
		t1 = myTimer.getRuntime();
		t2 = myTimer.getRuntime();
		Assert.assertTrue("timePasses after stop", t1 == t2);
	}
}
