/*
 * Checks that IsomorphicHashTableWrapper matches keys by isomorphicEquals and isomorphicHashCode
 * rather than by identity. A put with a new but equal key replaces the value and returns the old
 * one. Lookups, removal, containsKey and keySet all work through fresh key objects, and a null key
 * is stored and listed like any other.
 */
package de.daltalia.ki.util.hash;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import junit.framework.TestCase;

/**
 * Keys that are isomorphic but not the same object address one entry of the wrapper.
 */
public class IsomorphicKeysTest extends TestCase {
	/**
	 * Two Keys match exactly when their ints are equal, and the hash is that int, so new Key(1)
	 * lands on the entry stored under first.
	 */
	private static class Key implements IIsomorphicHashable {
		final int value;

		Key(int value) {
			this.value = value;
		}

		public boolean isomorphicEquals(IIsomorphicHashable other) {
			return other instanceof Key && ((Key) other).value == value;
		}

		public int isomorphicHashCode() {
			return value;
		}
	}

	public void testIsomorphicKeysReplaceAndRemove() {
		Map map = new IsomorphicHashTableWrapper();
		Key first = new Key(1);
		map.put(first, "one");
		map.put(new Key(2), "two");
		// The replaced value "one" is returned, and size stays 2 because no entry was added.
		assertEquals("one", map.put(new Key(1), "uno"));
		assertEquals(2, map.size());
		assertEquals("uno", map.get(new Key(1)));
		assertTrue(map.keySet().contains(new Key(2)));

		assertEquals("two", map.remove(new Key(2)));
		assertEquals(1, map.size());
		assertFalse(map.containsKey(new Key(2)));
		assertEquals(1, ((Key) map.keySet().iterator().next()).value);
	}

	public void testNullKeyIsListedAndEntriesAreFound() {
		Map map = new IsomorphicHashTableWrapper();
		map.put(new Key(1), "one");
		map.put(null, "none");
		assertTrue(new ArrayList(map.keySet()).contains(null));
		// Copying into a HashMap reads the wrapper's entries, so the null key must come through
		// that iteration with its value.
		assertEquals("none", new HashMap(map).get(null));
		assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry(new Key(1), "one")));
		// Entry lookup compares values as well as keys, so the right key paired with "uno" is not
		// found.
		assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry(new Key(1), "uno")));
	}
}
