/*
 * Uses CollectionsHelper on Integer iterators for building and joining, filtering and mapping,
 * subset checks, and removal and duplicate search with nulls. It also checks how an exception from
 * a callback reaches the caller for each kind of iteration.
 */
package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IDoitFunction;
import de.daltalia.ki.util.functions.IMapFunction;
import de.daltalia.ki.util.functions.IPredicateFunction;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import junit.framework.TestCase;

/**
 * Building, joining, mapping and filtering iterators with CollectionsHelper.
 */
public class CollectionsJobsTest extends TestCase {
	private static final IMapFunction TWICE = new IMapFunction() {
		public Object map(Object element) {
			return new Integer(((Integer) element).intValue() * 2);
		}
	};

	/**
	 * Uses %, which gives -1 for negative odd numbers, so only positive odd values pass.
	 */
	private static final IPredicateFunction ODD = new IPredicateFunction() {
		public boolean isElementOk(Object element) {
			return ((Integer) element).intValue() % 2 == 1;
		}
	};

	private static Integer i(int value) {
		return new Integer(value);
	}

	public void testIteratorsChainInOrder() throws Exception {
		Iterator built = CollectionsHelper.createIterator(i(1), i(2), i(3), CollectionsHelper.createIterator(i(4)));
		Iterator joined = CollectionsHelper.concatenate(built, Arrays.asList(new Object[] { i(5), i(6) }).iterator());
		// The joined sequence is 1 to 6; keeping the odd values leaves 1, 3, 5, and doubling gives
		// 2, 6, 10.
		assertEquals(Arrays.asList(new Object[] { i(2), i(6), i(10) }),
				CollectionsHelper.asArrayList(CollectionsHelper.map(CollectionsHelper.select(joined, ODD), TWICE)));

		// The IteratorWithException from mapWithException is read by asArrayList too, so 7 and 8
		// become 14 and 16.
		IteratorWithException withException = CollectionsHelper.mapWithException(
				CollectionsHelper.createIterator(i(7), i(8)), TWICE);
		assertEquals(Arrays.asList(new Object[] { i(14), i(16) }), CollectionsHelper.asArrayList(withException));
	}

	public void testSubSetHoldsEachElementOfTheSmallerOne() {
		// The second argument must lie within the first: {2} is within {1, 2, 3}, but not the
		// other way round.
		assertTrue(CollectionsHelper.isSubSet(CollectionsHelper.createIterator(i(1), i(2), i(3)), CollectionsHelper.createIterator(i(2))));
		assertFalse(CollectionsHelper.isSubSet(CollectionsHelper.createIterator(i(2)), CollectionsHelper.createIterator(i(1), i(2), i(3))));
	}

	public void testNullElementsAreKeptAndCompared() {
		// remove drops only the element equal to 1 and keeps the null in its place.
		Iterator removed = CollectionsHelper.remove(Arrays.asList(new Object[] { i(1), null, i(2) }).iterator(), i(1));
		assertEquals(Arrays.asList(new Object[] { null, i(2) }), CollectionsHelper.asArrayList(removed));
		// With two nulls and one 1, the nulls count as duplicates, and both occurrences are
		// returned.
		assertTrue(CollectionsHelper.hasDuplicateEntries(Arrays.asList(new Object[] { null, i(1), null })));
		assertEquals(Arrays.asList(new Object[] { null, null }),
				CollectionsHelper.getDuplicateEntries(Arrays.asList(new Object[] { null, i(1), null })));
	}

	public void testFailingFunctionReachesCaller() throws Exception {
		final IOException failure = new IOException("broken");
		IMapFunction failing = new IMapFunction() {
			public Object map(Object element) throws Exception {
				throw failure;
			}
		};
		// The same IOException comes out three ways: unchanged from nextWithException, as the
		// nested exception of a CollectionsHelperException from doit, and as the cause of a
		// RuntimeException from plain map.
		try {
			CollectionsHelper.mapWithException(CollectionsHelper.createIterator(i(1)), failing).nextWithException();
			fail("no exception");
		} catch (IOException expected) {
			assertSame(failure, expected);
		}
		try {
			CollectionsHelper.doit(CollectionsHelper.createIterator(i(1)), new IDoitFunction() {
				public void doit(Object element) throws Exception {
					throw failure;
				}
			});
			fail("no exception");
		} catch (CollectionsHelperException expected) {
			assertSame(failure, expected.getNestedException());
		}
		try {
			CollectionsHelper.map(CollectionsHelper.createIterator(i(1)), failing).next();
			fail("no exception");
		} catch (RuntimeException expected) {
			assertSame(failure, expected.getCause());
		}
	}
}
