/*
 * Holds three mutable object slots, and fits matches a test object against the first slot only.
 */
package de.daltalia.ki.schedul.util;

public class ThreeCons
{
	private Object first = null;
	private Object second = null;
	private Object third = null;
	
	
	public ThreeCons()
	{	}
	
	public ThreeCons(Object newFirst, Object newSecond, Object newThird)
	{
		first = newFirst;
		second = newSecond;
		third = newThird;
	}
	
	public boolean fits(Object testObj)
	{
		// A null test object fits only when the first slot is null as well. Otherwise the test
		// object's equals decides, so a null first slot never fits a non-null object.
		if (testObj == null)
		{
			if (first == null) return true;
			else return false;
		}
		return (testObj.equals(first));
	}
				
	public Object getFirst()
	{
		return first;
	}
	
	public Object getSecond()
	{
		return second;
	}

	public Object getThird()
	{
		return third;
	}

	public void setFirst(Object newFirst)
	{
		first = newFirst;
	}
	
	public void setThird(Object newThird)
	{
		third = newThird;
	}

}
