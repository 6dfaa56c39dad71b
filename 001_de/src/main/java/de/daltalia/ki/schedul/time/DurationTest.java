/*
 * Tests Duration's constructors for two day times and for milliseconds, along with multiply and
 * substract. Each check compares hour, minute and second through Duration.equals. main runs this
 * class in the Swing test runner.
 */
package de.daltalia.ki.schedul.time;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class DurationTest extends TestCase
{
	public DurationTest(java.lang.String testName)
	{
		super(testName);
	}

	public static void main(java.lang.String[] args)
	{
		TestRunner.run(DurationTest.class);
	}

	public void testDayTimeDifferenceConstructor()
	{
		// The start hour is later than the end hour, so the constructor wraps past midnight:
		// 24-23+2 = 3 hours.
		junit.framework.Assert.assertTrue(new Duration(3,0,0). equals(new Duration(new DayTime(23,0,0),new DayTime (2,0,0))));
		junit.framework.Assert.assertTrue(new Duration(3,20,0). equals(new Duration(new DayTime(23,0,0),new DayTime (2,20,0))));
		// The minute borrow gives 3 hours first, then 20 > 10 takes one hour and 60-20+10 = 50
		// minutes, so the result is 2:50.
		junit.framework.Assert.assertTrue(new Duration(2,50,0). equals(new Duration(new DayTime(23,20,0),new DayTime (2,10,0))));
		junit.framework.Assert.assertTrue(new Duration(3,10,0). equals(new Duration(new DayTime(23,10,0),new DayTime (2,20,0))));
		junit.framework.Assert.assertTrue(new Duration(1,10,0). equals(new Duration(new DayTime(1,10,0),new DayTime (2,20,0))));
		// Same hour with an earlier end minute: 0 hours, the borrow drops the hour to -1, which
		// wraps to 23, with 60-10+0 = 50 minutes.
		junit.framework.Assert.assertTrue(new Duration(23,50,0). equals(new Duration(new DayTime(1,10,0),new DayTime (1,0,0))));
	} 
	
	public void testMilisecConstructor()
	{   // 3 Stunden 2 Minuten 2 Sekunden.
	    // 10922000 ms is 10922 s, which is 182 min 2 s, which is 3 h 2 min 2 s.
	    junit.framework.Assert.assertTrue(new Duration(3,2,2). equals(new Duration(10922000)));
	    junit.framework.Assert.assertTrue(!new Duration(3,2,3). equals(new Duration(10922000)));
		junit.framework.Assert.assertTrue(!new Duration(1,2,2). equals(new Duration(10922000)));
	}
	
	/**
	 * multiply
	 * Testet die Multiplikation der Zeitspanne mit einer Gleitkommazahl.
	 */
	public void testMultiply()
	{
	    junit.framework.Assert.assertTrue(new Duration(38,0,0).multiply(1.5). equals(new Duration(57,0,0)));
	    junit.framework.Assert.assertTrue(!new Duration(38,0,0).multiply(1.5). equals(new Duration(58,0,0)));
	    junit.framework.Assert.assertTrue(new Duration(38,0,0).multiply(0.5). equals(new Duration(19,0,0)));
	    // 1:31:00 is 5460 s, and doubled that is 10920 s, which is 182 min, or 3 h 2 min.
	    junit.framework.Assert.assertTrue(new Duration(1,31,0).multiply(2). equals(new Duration(3,2,0)));
	}

	/**
	 * substract
	 * Testet die Subtraktion einer Zeitspanne.
	 */
	public void testSubstract()
	{
	    junit.framework.Assert.assertTrue(new Duration(30,20,10).substract(new Duration(10,10,10)).equals(new Duration(20,10,0)));
	    // The seconds 10-20 borrow a minute, giving 50 s. The minutes are then 19-10 = 9 and the
	    // hours 30-10 = 20.
	    junit.framework.Assert.assertTrue(new Duration(30,20,10).substract(new Duration(10,10,20)).equals(new Duration(20,9,50)));
	    // Both borrows happen: 50 s, then minutes 19-20 = -1 become 59 and the hour drops to 29,
	    // and 29-10 = 19.
	    junit.framework.Assert.assertTrue(new Duration(30,20,10).substract(new Duration(10,20,20)).equals(new Duration(19,59,50)));
	}
}
