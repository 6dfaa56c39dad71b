package com.ibm.easyswing;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Enumerates the elements of a Vector from first to last.
 *
 */
class VectorEnumerator implements Enumeration, Serializable
{
	Vector	vector;
	int	count;

	/**
	 * Creates new VectorEnumerator
	 *
	 * @param v The vector to enumerate.
	 *
	 */
	public VectorEnumerator(Vector v)
	{
		vector = v;
		count = 0;
	}

	public boolean hasMoreElements()
	{
		// Reads the size without locking; nextElement checks again under the lock.
		if(count < vector.size()) return true;
		return false;
	}

	public Object nextElement()
	{
		// Locks the vector so the check and the read happen together.
		synchronized(vector)
		{
			if(count < vector.size())
			{
				Object result = vector.elementAt(count++);
				return result;
			}
		}
		// Thrown when no element is left, including after the vector shrank.
		throw new NoSuchElementException("VectorEnumerator");
	}
}
