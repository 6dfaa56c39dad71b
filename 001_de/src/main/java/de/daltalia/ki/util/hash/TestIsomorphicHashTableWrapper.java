/*
 * Checks that IsomorphicHashTableWrapper finds keys by isomorphic equality. Four positions are
 * stored, then looked up both by the same instances and by fresh, equal positions. TestPosition
 * defines only the isomorphic methods and keeps the default equals and hashCode. Because of that,
 * the fresh-instance lookups can only succeed through the wrapper. main runs the class in the
 * Swing test runner.
 */
package de.daltalia.ki.util.hash;

import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

public final class TestIsomorphicHashTableWrapper extends TestCase {

	private class TestPosition implements IIsomorphicHashable {
		
		private final int x;
		private final int y;
		
		public TestPosition(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public boolean isomorphicEquals(IIsomorphicHashable anObject) {
			if (anObject instanceof TestPosition) {
				if ((this.x != ((TestPosition)anObject).x) || (this.y != ((TestPosition)anObject).y)) {
					return false;
				}
				else {
					return true;
				}
			}
			return false;
		}

		/**
		 * Gives a distinct code to each stored position: (0,0) gives 1, (0,1) gives 2, (1,0) gives
		 * 4 and (1,1) gives 5, while the absent (99,99) gives 397.
		 */
		public int isomorphicHashCode() {
			return 3*this.x + this.y + 1;
		}
		
		public String toString() {
			return new StringBuffer("[").append(this.x).append(" ").append(this.y).append("]").toString();
		}
	}

	private final TestPosition pos1 = new TestPosition(0, 0);
	private final TestPosition pos2 = new TestPosition(0, 1);
	private final TestPosition pos3 = new TestPosition(1, 0);
	private final TestPosition pos4 = new TestPosition(1, 1);
	
	public TestIsomorphicHashTableWrapper(String aName) {
		super(aName);
	}
	
	/**
	 * Caches the class that main resolves by name, so later calls skip Class.forName.
	 */
	static Class mainClass;

	public static void main(String[] args) {
		Class c = mainClass;
		if (c == null) {
			try {
				c = Class.forName("de.daltalia.ki.util.hash.TestIsomorphicHashTableWrapper"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			mainClass = c;
		}
		TestRunner.run(c);
	}

	public static TestSuite suite() {
		TestSuite anSuite = new TestSuite("XML"); //$NON-NLS-1$
		// The suite runs the public no-argument testHashTable; the overload that takes a Map is a
		// private helper.
		anSuite.addTest(new TestIsomorphicHashTableWrapper("testHashTable")); //$NON-NLS-1$
		return anSuite;
	}

	public void testHashTable() throws Exception {
		this.testIsomorphicHashTable(new IsomorphicHashTableWrapper());
	}

	private void testHashTable(Map hashTable) throws Exception {
		
		hashTable.put(this.pos1, this.pos1);
		hashTable.put(this.pos2, this.pos2);
		hashTable.put(this.pos3, this.pos3);
		hashTable.put(this.pos4, this.pos4);
		Assert.assertTrue(hashTable.containsKey(this.pos1));
		Assert.assertTrue(hashTable.containsKey(this.pos2));
		Assert.assertTrue(hashTable.containsKey(this.pos3));
		Assert.assertTrue(hashTable.containsKey(this.pos4));
		// No null key was put, so the null lookups expect false and null.
		Assert.assertTrue(!hashTable.containsKey(null));
		
		Assert.assertEquals(this.pos1, hashTable.get(this.pos1));
		Assert.assertEquals(this.pos2, hashTable.get(this.pos2));
		Assert.assertEquals(this.pos3, hashTable.get(this.pos3));
		Assert.assertEquals(this.pos4, hashTable.get(this.pos4));
		Assert.assertEquals(null, hashTable.get(new TestPosition(99, 99)));
		Assert.assertEquals(null, hashTable.get(null));
	}

	private void testIsomorphicHashTable(Map hashTable) throws Exception {
		
		this.testHashTable(hashTable);

		// These positions are new objects, so a pass means the lookup used isomorphicEquals rather
		// than identity.
		Assert.assertTrue(hashTable.containsKey(new TestPosition(0, 0)));
		Assert.assertTrue(hashTable.containsKey(new TestPosition(0, 1)));
		Assert.assertTrue(hashTable.containsKey(new TestPosition(1, 0)));
		Assert.assertTrue(hashTable.containsKey(new TestPosition(1, 1)));
		Assert.assertTrue(!hashTable.containsKey(new TestPosition(99, 99)));

		Assert.assertEquals(this.pos1, hashTable.get(new TestPosition(0, 0)));
		Assert.assertEquals(this.pos2, hashTable.get(new TestPosition(0, 1)));
		Assert.assertEquals(this.pos3, hashTable.get(new TestPosition(1, 0)));
		Assert.assertEquals(this.pos4, hashTable.get(new TestPosition(1, 1)));
	}
}
