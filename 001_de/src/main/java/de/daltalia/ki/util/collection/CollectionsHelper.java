package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.Utils;
import de.daltalia.ki.util.functions.IAggregateFunction;
import de.daltalia.ki.util.functions.IDoitFunction;
import de.daltalia.ki.util.functions.IMapFunction;
import de.daltalia.ki.util.functions.IPredicateFunction;
import de.daltalia.ki.util.math.MathHelper;
import de.daltalia.ki.util.math.RandomHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;
import java.util.TreeSet;

import de.daltalia.ki.util.Assert;

/**
 * Static helper methods for iterators, enumerations and collections.
 */
public final class CollectionsHelper {

	/**
	 * The Constant EMPTY_LIST.
	 */
	public static final List EMPTY_LIST = Collections.EMPTY_LIST;

	/**
	 * The Constant EMPTY_ITERATOR.
	 */
	public static final Iterator EMPTY_ITERATOR = new EmptyIterator();

	/**
	 * The Constant EMPTY_ENUMERATION.
	 */
	public static final Enumeration EMPTY_ENUMERATION = new EmptyEnumeration();

	/**
	 * The Constant EMPTY_ITERATOR_WITH_EXCEPTION.
	 */
	public static final IteratorWithException EMPTY_ITERATOR_WITH_EXCEPTION = new EmptyIteratorWithException();

	/**
	 * The Constant EMPTY_LISTITERATOR.
	 */
	public static final ListIterator EMPTY_LISTITERATOR = new EmptyListIterator();

	/**
	 * The constant DEBUG_COLLECTION_HELPER.
	 */
	private static final boolean DEBUG_COLLECTION_HELPER = false;

	/**
	 * This iterator never has elements, and next and remove always throw
	 * UnsupportedOperationException. One shared instance serves every caller.
	 */
	private static class EmptyIterator implements Iterator {

		/**
		 * Erstellt ein neues {@link EmptyIterator} Objekt.
		 */
		EmptyIterator() {
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public final boolean hasNext() {

			return false;
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		@Override
		public final Object next() {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public final void remove() {

			throw new UnsupportedOperationException();
		}

	}

	/**
	 * This enumeration never has elements, and nextElement always throws
	 * UnsupportedOperationException.
	 */
	private static class EmptyEnumeration implements Enumeration {

		/**
		 * Erstellt ein neues {@link EmptyEnumeration} Objekt.
		 */
		EmptyEnumeration() {
		}

		/* (non-Javadoc)
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		@Override
		public final boolean hasMoreElements() {

			return false;
		}

		/* (non-Javadoc)
		 * @see java.util.Enumeration#nextElement()
		 */
		@Override
		public final Object nextElement() {

			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Adds the checked-exception variant to the empty iterator, and it always throws as well.
	 */
	private static class EmptyIteratorWithException extends EmptyIterator implements IteratorWithException {

		/**
		 * Erstellt ein neues {@link EmptyIteratorWithException} Objekt.
		 */
		EmptyIteratorWithException() {
		}

		/* (non-Javadoc)
		 * @see de.daltalia.ki.util.collection.IteratorWithException#nextWithException()
		 */
		@Override
		public final Object nextWithException() throws Exception {

			throw new UnsupportedOperationException();
		}

	}

	/**
	 * An empty list iterator: hasNext and hasPrevious are false, and every other operation throws.
	 */
	private static class EmptyListIterator extends EmptyIterator implements ListIterator {

		/**
		 * Erstellt ein neues {@link EmptyListIterator} Objekt.
		 */
		EmptyListIterator() {
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#previous()
		 */
		@Override
		public final Object previous() {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#set(java.lang.Object)
		 */
		@Override
		public final void set(Object anObject) {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#add(java.lang.Object)
		 */
		@Override
		public final void add(Object anObject) {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#nextIndex()
		 */
		@Override
		public final int nextIndex() {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#previousIndex()
		 */
		@Override
		public final int previousIndex() {

			throw new UnsupportedOperationException();
		}

		/* (non-Javadoc)
		 * @see java.util.ListIterator#hasPrevious()
		 */
		@Override
		public final boolean hasPrevious() {

			return false;
		}

	}

	/**
	 * Adds the all.
	 *
	 * @param dstCol the dst col
	 * @param srcIt the src it
	 * @throws Exception the exception
	 */
	public static final void addAll(Collection dstCol, IteratorWithException srcIt) throws Exception {
		while (srcIt.hasNext()) {
			// Elements are added in iteration order. If nextWithException throws, the elements
			// added so far stay in dstCol.
			dstCol.add(srcIt.nextWithException());
		}
	}

	/**
	 * Adds the all.
	 *
	 * @param dstCol the dst col
	 * @param srcIt the src it
	 */
	public static final void addAll(Collection dstCol, Iterator srcIt) {
		while (srcIt.hasNext()) {
			dstCol.add(srcIt.next());
		}
	}

	/**
	 * Aggregate iterator.
	 *
	 * @param it the it
	 * @param func the func
	 * @return the object
	 * @throws Exception the exception
	 */
	public static final Object aggregateIterator(IteratorWithException it, IAggregateFunction func) throws Exception {
		while (it.hasNext()) {
			func.add(it.nextWithException());
		}
		// The result is read only after the iterator is exhausted. For an empty iterator, it is
		// whatever the function holds before any add.
		return func.getResult();
	}

	/**
	 * Aggregate iterator.
	 *
	 * @param it the it
	 * @param func the func
	 * @return the object
	 * @throws Exception the exception
	 */
	public static final Object aggregateIterator(Iterator it, IAggregateFunction func) throws Exception {
		while (it.hasNext()) {
			func.add(it.next());
		}
		return func.getResult();
	}

	/**
	 * Array to iterator.
	 *
	 * @param array the array
	 * @return the iterator
	 */
	public static final Iterator arrayToIterator(Object[] array) {
		// Arrays.asList gives a fixed-size view backed by the array, so remove on this iterator is
		// unsupported.
		return Arrays.asList(array).iterator();
	}

	/**
	 * As array.
	 *
	 * @param it the it
	 * @return the object[]
	 */
	public static final Object[] asArray(Iterator it) {
		// The elements are collected into a list first, so the iterator is fully consumed before
		// the array is built.
		return asArrayList(it).toArray();
	}

	/**
	 * As enumeration.
	 *
	 * @param it the it
	 * @return the enumeration
	 */
	public static final Enumeration asEnumeration(final Iterator it) {

		// The enumeration reads lazily from the iterator, so advancing either one advances both.
		return new Enumeration() {

			@Override
			public boolean hasMoreElements() {
				return it.hasNext();
			}

			@Override
			public Object nextElement() {
				return it.next();
			}
		};

	}

	/**
	 * As array list.
	 *
	 * @param it the it
	 * @return the array list
	 */
	public static final ArrayList asArrayList(Iterator it) {

		ArrayList newArrayList = new ArrayList();
		addAll(newArrayList, it);
		return newArrayList;

	}

	/**
	 * As array list.
	 *
	 * @param it the it
	 * @return the array list
	 * @throws Exception the exception
	 */
	public static final ArrayList asArrayList(IteratorWithException it) throws Exception {

		ArrayList newArrayList = new ArrayList();
		addAll(newArrayList, it);
		return newArrayList;

	}

	/**
	 * As array list.
	 *
	 * @param it the it
	 * @param trimToSize the trim to size
	 * @return the array list
	 * @throws NoSuchElementException the no such element exception
	 */
	public static final ArrayList asArrayList(Iterator it, boolean trimToSize) {
		ArrayList arrayList = asArrayList(it);
		// trimToSize drops spare capacity left by growth during collection, which is useful for
		// long-lived lists.
		if (trimToSize)
			arrayList.trimToSize();
		return arrayList;
	}

	/**
	 * As array list.
	 *
	 * @param it the it
	 * @param trimToSize the trim to size
	 * @return the array list
	 * @throws Exception the exception
	 */
	public static final ArrayList asArrayList(IteratorWithException it, boolean trimToSize) throws Exception {
		ArrayList arrayList = asArrayList(it);
		if (trimToSize)
			arrayList.trimToSize();
		return arrayList;
	}

	/**
	 * As linked list.
	 *
	 * @param it the it
	 * @return the linked list
	 */
	public static final LinkedList asLinkedList(Iterator it) {

		LinkedList newLinkedList = new LinkedList();
		addAll(newLinkedList, it);
		return newLinkedList;

	}

	/**
	 * As linked list.
	 *
	 * @param it the it
	 * @return the linked list
	 * @throws Exception the exception
	 */
	public static final LinkedList asLinkedList(IteratorWithException it) throws Exception {

		LinkedList newLinkedList = new LinkedList();
		addAll(newLinkedList, it);
		return newLinkedList;

	}

	/**
	 * Choose object.
	 *
	 * @param iterator the iterator
	 * @return the object
	 * @throws Exception the exception
	 */
	public static final Object chooseObject(IteratorWithException iterator) throws Exception {
		// The iterator is fully materialized into a list before one element is picked, because the
		// pick needs the size.
		return RandomHelper.chooseObject(asLinkedList(iterator));
	}

	/**
	 * Choose object.
	 *
	 * @param iterator the iterator
	 * @return the object
	 */
	public static final Object chooseObject(Iterator iterator) {
		return RandomHelper.chooseObject(asLinkedList(iterator));
	}

	/**
	 * Choose object.
	 *
	 * @param list the list
	 * @return the object
	 */
	public static final Object chooseObject(List list) {
		return RandomHelper.chooseObject(list);
	}

	/**
	 * Clear.
	 *
	 * @param it the it
	 * @throws NoSuchElementException the no such element exception
	 */
	public static final void clear(Iterator it) {
		while (it.hasNext()) {
			// Every element is removed through the iterator, so the underlying collection must
			// support Iterator.remove. Afterwards, the iterator is exhausted.
			it.next();
			it.remove();
		}
	}

	/**
	 * Concatenate.
	 */
	public static final IteratorWithException concatenate(IteratorWithException iteratorA,
		IteratorWithException iteratorB) throws Exception {
		// Both sides are probed with hasNext before any wrapping. When one side is empty, the
		// other is returned directly, which avoids a needless concatenation layer.
		if (!iteratorA.hasNext()) {
			return debugIterator(iteratorB);
		}
		if (!iteratorB.hasNext()) {
			return debugIterator(iteratorA);
		}
		return debugIterator(new ConcatenateTwoIteratorWithException(iteratorA, iteratorB));
	}

	/**
	 * Concatenate.
	 *
	 * @param iteratorA the iterator a
	 * @param iteratorB the iterator b
	 * @return the iterator
	 */
	public static final IteratorWithException concatenate(IteratorWithException iteratorA, Iterator iteratorB)
		throws Exception {
		if (!iteratorA.hasNext()) {
			// The plain Iterator is adapted so the result type stays IteratorWithException even
			// when A is empty.
			return debugIterator(IteratorWithExceptionAdapter.createIteratorWithException(iteratorB));
		}
		if (!iteratorB.hasNext()) {
			return debugIterator(iteratorA);
		}
		return debugIterator(new ConcatenateTwoIteratorWithException(iteratorA,
			IteratorWithExceptionAdapter.createIteratorWithException(iteratorB)));
	}

	/**
	 * Concatenate.
	 *
	 * @param iteratorA the iterator a
	 * @param iteratorB the iterator b
	 * @return the iterator
	 */
	public static final Iterator concatenate(Iterator iteratorA, IteratorWithException iteratorB) throws Exception {
		if (!iteratorA.hasNext()) {
			return debugIterator(iteratorB);
		}
		if (!iteratorB.hasNext()) {
			return debugIterator(iteratorA);
		}
		return debugIterator(new ConcatenateTwoIteratorWithException(
			IteratorWithExceptionAdapter.createIteratorWithException(iteratorA), iteratorB));
	}

	/**
	 * Concatenate.
	 *
	 * @param iteratorA the iterator a
	 * @param iteratorB the iterator b
	 * @return the iterator
	 */
	public static final Iterator concatenate(Iterator iteratorA, Iterator iteratorB) {
		if (!iteratorA.hasNext()) {
			return debugIterator(iteratorB);
		}
		if (!iteratorB.hasNext()) {
			return debugIterator(iteratorA);
		}
		return debugIterator(new ConcatenateTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Concatenate.
	 *
	 * @param iteratorA the iterator a
	 * @param iteratorB the iterator b
	 * @param iteratorC the iterator c
	 * @return the iterator
	 */
	public static final Iterator concatenate(Iterator iteratorA, Iterator iteratorB, Iterator iteratorC) {
		// Nesting to the right means A is read first, then B, then C.
		return concatenate(iteratorA, concatenate(iteratorB, iteratorC));
	}

	/**
	 * Concatenate.
	 *
	 * @param iteratorA the iterator a
	 * @param iteratorB the iterator b
	 * @param iteratorC the iterator c
	 * @param iteratorD the iterator d
	 * @return the iterator
	 */
	public static final Iterator concatenate(Iterator iteratorA, Iterator iteratorB, Iterator iteratorC,
		Iterator iteratorD) {
		// Pairing the iterators keeps the wrapper depth at two levels instead of three. The read
		// order is still A, B, C, D.
		return concatenate(concatenate(iteratorA, iteratorB), concatenate(iteratorC, iteratorD));
	}

	/**
	 * Contains.
	 *
	 * @param iterator the iterator
	 * @param obj the obj
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static final boolean contains(IteratorWithException iterator, Object obj) throws Exception {
		while (iterator.hasNext()) {
			if (Utils.equals(obj, iterator.nextWithException())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Contains.
	 *
	 * @param iterator the iterator
	 * @param obj the obj
	 * @return true, if successful
	 */
	public static final boolean contains(Iterator iterator, Object obj) {
		while (iterator.hasNext()) {
			if (Utils.equals(obj, iterator.next())) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Contains.
	 *
	 * @param iterator the iterator
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static final boolean contains(IteratorWithException iterator, IPredicateFunction predicateFunction)
		throws Exception {
		while (iterator.hasNext()) {
			if (predicateFunction.isElementOk(iterator.nextWithException()))
				return true;
		}
		return false;
	}

	/**
	 * Contains.
	 *
	 * @param iterator the iterator
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws NoSuchElementException the no such element exception
	 */
	public static final boolean contains(Iterator iterator, IPredicateFunction predicateFunction) {
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			try {
				if (predicateFunction.isElementOk(obj))
					return true;
			} catch (Exception e) {
				throw new RuntimeException();
			}
		}
		return false;
	}

	/**
	 * Copy collection.
	 *
	 * @param srcCollection the src collection
	 * @return the collection
	 */
	public static Collection copyCollection(Collection srcCollection) {
		Collection dstCollection;
		try {
			// This creates a new instance of the same runtime class through its no-argument
			// constructor. Classes without an accessible one fail with a RuntimeException.
			// Elements are added by reference, so this is a shallow copy.
			dstCollection = (Collection) srcCollection.getClass().newInstance();
			dstCollection.addAll(srcCollection);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return dstCollection;
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject the an object
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject) {
		return new SingletonIterator(anObject);
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param anObject2 the an object2
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Object anObject2) {
		// Each element is prepended through ConsIterator in front of the iterator that follows,
		// which keeps the argument order.
		return createIterator(anObject1, createIterator(anObject2));
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param anObject2 the an object2
	 * @param anObject3 the an object3
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Object anObject2, Object anObject3) {
		return createIterator(anObject1, createIterator(anObject2, createIterator(anObject3)));
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param anObject2 the an object2
	 * @param anObject3 the an object3
	 * @param anObject4 the an object4
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Object anObject2, Object anObject3, Object anObject4) {
		// The last two objects become a tail iterator, and the first two are prepended to it.
		return createIterator(anObject1, anObject2, createIterator(anObject3, anObject4));
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param anObject2 the an object2
	 * @param anObject3 the an object3
	 * @param it the it
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Object anObject2, Object anObject3, Iterator it) {
		return createIterator(anObject1, createIterator(anObject2, createIterator(anObject3, it)));
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param anObject2 the an object2
	 * @param it the it
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Object anObject2, Iterator it) {
		return createIterator(anObject1, createIterator(anObject2, it));
	}

	/**
	 * Creates the iterator.
	 *
	 * @param anObject1 the an object1
	 * @param it the it
	 * @return the iterator
	 */
	public static final Iterator createIterator(Object anObject1, Iterator it) {
		// anObject1 is delivered first, then all elements of it.
		return new ConsIterator(anObject1, it);
	}

	/**
	 * Creates the iterator with exception.
	 *
	 * @param collection the collection
	 * @return the iterator with exception
	 */
	public static final IteratorWithException createIteratorWithException(Collection collection) {
		// Lists are routed to a list-based adapter. Any other collection is wrapped through its
		// plain iterator.
		if (collection instanceof List) {
			return createIteratorWithExceptionList((List) collection);
		} else {
			return createIteratorWithException(collection.iterator());
		}
	}

	/**
	 * Creates the iterator with exception.
	 *
	 * @param it the it
	 * @return the iterator with exception
	 */
	public static final IteratorWithException createIteratorWithException(Iterator it) {
		return IteratorWithExceptionAdapter.createIteratorWithException(it);
	}

	/**
	 * Creates the iterator with exception list.
	 *
	 * @param list the list
	 * @return the iterator with exception
	 */
	private static final IteratorWithException createIteratorWithExceptionList(List list) {
		return DelegateListIteratorWithException.createIteratorWithException(list);
	}

	/**
	 * Creates the list.
	 *
	 * @param obj the obj
	 * @return the list
	 */
	public static final List createList(Object obj) {
		// The capacity matches the number of elements, and the list stays mutable.
		List newList = new ArrayList(1);
		newList.add(obj);
		return newList;
	}

	/**
	 * Creates the list.
	 *
	 * @param obj1 the obj1
	 * @param obj2 the obj2
	 * @return the list
	 */
	public static final List createList(Object obj1, Object obj2) {
		List newList = new ArrayList(2);
		newList.add(obj1);
		newList.add(obj2);
		return newList;
	}

	/**
	 * Creates the list.
	 *
	 * @param obj1 the obj1
	 * @param obj2 the obj2
	 * @param obj3 the obj3
	 * @return the list
	 */
	public static final List createList(Object obj1, Object obj2, Object obj3) {
		List newList = new ArrayList(3);
		newList.add(obj1);
		newList.add(obj2);
		newList.add(obj3);
		return newList;
	}

	/**
	 * Creates the list.
	 *
	 * @param obj1 the obj1
	 * @param obj2 the obj2
	 * @param obj3 the obj3
	 * @param obj4 the obj4
	 * @return the list
	 */
	public static final List createList(Object obj1, Object obj2, Object obj3, Object obj4) {
		List newList = new ArrayList(4);
		newList.add(obj1);
		newList.add(obj2);
		newList.add(obj3);
		newList.add(obj4);
		return newList;
	}

	/**
	 * Creates the list.
	 *
	 * @param obj1 the obj1
	 * @param obj2 the obj2
	 * @param obj3 the obj3
	 * @param obj4 the obj4
	 * @param obj5 the obj5
	 * @return the list
	 */
	public static final List createList(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
		List newList = new ArrayList(5);
		newList.add(obj1);
		newList.add(obj2);
		newList.add(obj3);
		newList.add(obj4);
		newList.add(obj5);
		return newList;
	}

	/**
	 * Debug iterator.
	 *
	 * @param it the it
	 * @return the iterator with exception
	 */
	private static final IteratorWithException debugIterator(IteratorWithException it) throws Exception {
		// This passes the iterator through unchanged and serves as a single place to wrap
		// iterators during debugging.
		return it;
	}

	/**
	 * Debug iterator.
	 *
	 * @param it the it
	 * @return the iterator
	 */
	private static final Iterator debugIterator(Iterator it) {
		return it;
	}

	/**
	 * Doit.
	 *
	 * @param it the it
	 * @param doitFunction the doit function
	 * @throws CollectionsHelperException the collections helper exception
	 */
	public static final void doit(IteratorWithException it, IDoitFunction doitFunction) throws Exception {
		while (it.hasNext()) {
			Object curr = it.nextWithException();
			try {
				doitFunction.doit(curr);
			} catch (Exception exception) {
				// Only failures of doitFunction are wrapped. Exceptions from nextWithException
				// propagate unchanged.
				throw CollectionsHelperException.createCollectionsHelperException(exception);
			}
		}
	}

	/**
	 * Doit.
	 *
	 * @param it the it
	 * @param doitFunction the doit function
	 * @throws NoSuchElementException the no such element exception
	 * @throws CollectionsHelperException the collections helper exception
	 */
	public static final void doit(Iterator it, IDoitFunction doitFunction) throws CollectionsHelperException {
		while (it.hasNext()) {
			Object curr = it.next();
			try {
				doitFunction.doit(curr);
			} catch (Exception exception) {
				// The first failing element stops the loop, and the remaining elements are not
				// visited.
				throw CollectionsHelperException.createCollectionsHelperException(exception);
			}
		}
	}

	/**
	 * Enumeration to iterator.
	 *
	 * @param e the e
	 * @return the iterator
	 */
	public static final Iterator enumerationToIterator(final Enumeration e) {

		return debugIterator(new Iterator() {

			@Override
			public final boolean hasNext() {
				return e.hasMoreElements();
			}

			@Override
			public final Object next() {
				return e.nextElement();
			}

			@Override
			public final void remove() {
				// Enumerations cannot remove elements, so remove on this adapter always throws.
				throw new UnsupportedOperationException();
			}
		});

	}

	/**
	 * Every.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean every(IteratorWithException it, IPredicateFunction predicateFunction) throws Exception {
		while (it.hasNext()) {
			Object curr = it.nextWithException();
			if (!predicateFunction.isElementOk(curr)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Every.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws CollectionsHelperException the collections helper exception
	 */
	public static boolean every(Iterator it, IPredicateFunction predicateFunction) throws CollectionsHelperException {
		while (it.hasNext()) {
			Object curr = it.next();
			try {
				if (!predicateFunction.isElementOk(curr)) {
					return false;
				}
			} catch (Exception exception) {
				// The first false result or failure stops the loop, so later elements stay unread.
				// An empty iterator gives true.
				throw CollectionsHelperException.createCollectionsHelperException(exception);
			}
		}
		return true;
	}

	/**
	 * Filter.
	 *
	 * @param it the it
	 * @param filterFunction the filter function
	 * @return the iterator
	 */
	public static final IteratorWithException select(IteratorWithException it, IPredicateFunction filterFunction)
		throws Exception {
		// The filtering is lazy: elements are tested only as the returned iterator is advanced.
		return debugIterator(new SelectIteratorWithException(it, filterFunction));
	}

	/**
	 * Filter.
	 *
	 * @param it the it
	 * @param filterFunction the filter function
	 * @return the iterator
	 */
	public static final Iterator select(Iterator it, IPredicateFunction filterFunction) {
		return debugIterator(new SelectIterator(it, filterFunction));
	}

	public static final Iterator filter(Iterator it, IPredicateFunction filterFunction) {
		return debugIterator(new SelectIterator(it, filterFunction));
	}

	public static final IteratorWithException filter(IteratorWithException it, IPredicateFunction filterFunction)
		throws Exception {
		return debugIterator(new SelectIteratorWithException(it, filterFunction));
	}

	/**
	 * Find.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return the object
	 * @throws Exception the exception
	 */
	public static Object find(IteratorWithException it, IPredicateFunction predicateFunction) throws Exception {
		while (it.hasNext()) {
			Object curr = it.nextWithException();
			if (predicateFunction.isElementOk(curr)) {
				// Returning the first match leaves the iterator positioned just after it, and the
				// later elements stay unread.
				return curr;
			}
		}
		return null;
	}

	/**
	 * Find.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return the object
	 * @throws NoSuchElementException the no such element exception
	 * @throws CollectionsHelperException the collections helper exception
	 */
	public static Object find(Iterator it, IPredicateFunction predicateFunction) throws CollectionsHelperException {
		while (it.hasNext()) {
			Object curr = it.next();
			try {
				if (predicateFunction.isElementOk(curr)) {
					// A checked failure of the predicate is wrapped in CollectionsHelperException,
					// and iteration stops.
					return curr;
				}
			} catch (Exception exception) {
				throw CollectionsHelperException.createCollectionsHelperException(exception);
			}
		}
		return null;
	}

	/**
	 * Flatten.
	 */
	public static final Iterator flatten(Iterator iterator) {
		// The whole outer iterator is consumed right away by recursion, not lazily. The recursion
		// depth and the nesting of concatenations grow with the number of inner iterators.
		if (iterator.hasNext()) {
			// Every element of the outer iterator must itself be an Iterator, or this cast throws
			// ClassCastException.
			Iterator iteratorA = (Iterator) iterator.next();
			// Inner iterators that are already exhausted are skipped here, so they add no wrapper
			// level.
			if (!iteratorA.hasNext()) {
				return flatten(iterator);
			}
			if (iterator.hasNext()) {
				return debugIterator(concatenate(iteratorA, flatten(iterator)));
			} else {
				// The last non-empty inner iterator is returned as is, without a wrapper.
				return debugIterator(iteratorA);
			}
		}
		// An empty outer iterator, or one holding only exhausted iterators, yields the shared
		// empty iterator.
		return EMPTY_ITERATOR;
	}

	/**
	 * Flatten.
	 *
	 * @param iterator the iterator
	 * @param mapFunction the iterator to iterator function
	 * @return the iterator
	 */
	public static final Iterator flatten(Iterator iterator, IMapFunction mapFunction) {
		return flatten(map(iterator, mapFunction));
	}

	/**
	 * Flatten.
	 *
	 * @param iterator the iterator
	 * @param filterFunction the filter function
	 * @param mapFunction the iterator to iterator function
	 * @return the iterator
	 */
	public static final Iterator flatten(Iterator iterator, IPredicateFunction filterFunction, IMapFunction mapFunction) {
		return flatten(map(select(iterator, filterFunction), mapFunction));
	}

	/**
	 * Returns the element num of the iterator.
	 *
	 * @param it the it
	 * @param index the num
	 * @return the object
	 * @throws Exception the exception
	 */
	public static final Object get(IteratorWithException it, int index) throws Exception {
		// A negative index is rejected before anything is read, so the iterator is left untouched
		// in that case.
		if (index < 0)
			throw new IndexOutOfBoundsException("index < 0");
		while (it.hasNext()) {
			Object element = it.nextWithException();
			if (index == 0) {
				return element;
			}
			// The index counts down as elements pass. The element read when it reaches 0 is
			// returned, and the iterator stays just past it.
			index--;
		}
		// Reaching the end first means the index was at least the number of elements. By then the
		// iterator has been fully consumed.
		throw new IndexOutOfBoundsException();
	}

	/**
	 * Returns the element num of the iterator.
	 *
	 * @param it the it
	 * @param index the num
	 * @return the object
	 * @throws NoSuchElementException the no such element exception
	 */
	public static final Object get(Iterator it, int index) {
		if (index < 0)
			throw new IndexOutOfBoundsException("index < 0");
		while (it.hasNext()) {
			Object element = it.next();
			if (index == 0) {
				return element;
			}
			index--;
		}
		throw new IndexOutOfBoundsException();
	}

	/**
	 * Index of.
	 *
	 * @param it the it
	 * @param obj the obj
	 * @return the int
	 */
	public static final int indexOf(Iterator it, Object obj) {
		int index = 0;
		while (it.hasNext()) {
			// Utils.equals gets the search object first, so a null obj can be searched for.
			if (Utils.equals(obj, it.next())) {
				return index;
			}
			index++;
		}
		// -1 means not found, and the iterator has then been fully consumed. On a match, the
		// iterator stays just past the matching element.
		return -1;
	}

	/**
	 * Index of.
	 *
	 * @param it the it
	 * @param obj the obj
	 * @return the int
	 * @throws Exception the exception
	 */
	public static final int indexOf(IteratorWithException it, Object obj) throws Exception {
		int index = 0;
		while (it.hasNext()) {
			if (Utils.equals(obj, it.nextWithException())) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Checks for duplicate entries.
	 *
	 * @param it the it
	 * @return true, if successful
	 */
	public static boolean hasDuplicateEntries(Iterator it) {
		return hasDuplicateEntries(asArrayList(it));
	}

	/**
	 * Checks for duplicate entries.
	 *
	 * @param list the list
	 * @return true, if successful
	 */
	public static boolean hasDuplicateEntries(List list) {
		// For random-access lists, elements are read by index. Other lists use iterators, because
		// get(i) on a linked list would add another linear factor. Both branches compare every
		// ordered pair of distinct positions, which is quadratic.
		if (list instanceof RandomAccess) {
			for (int i = 0; i < list.size(); i++) {
				Object currObj = list.get(i);
				for (int j = 0; j < list.size(); j++) {
					if (j != i && Utils.equals(currObj, list.get(j)))
						return true;
				}
			}
			return false;
		} else {
			{
				int i = 0;
				for (Iterator it = list.iterator(); it.hasNext();) {
					Object currObj = it.next();
					Iterator it2 = list.iterator();
					int j = 0;
					while (it2.hasNext()) {
						Object currObj2 = it2.next();
						if (j != i && Utils.equals(currObj, currObj2))
							return true;
						j++;
					}
					i++;
				}
				return false;
			}
		}
	}

	/**
	 * Returns the duplicate entries.
	 *
	 * @param it the it
	 * @return the list
	 */
	public static List getDuplicateEntries(Iterator it) {
		return getDuplicateEntries(asArrayList(it));
	}

	/**
	 * Returns all duplicate entries.
	 *
	 * @param list the list
	 * @return the list
	 */
	public static List getDuplicateEntries(List list) {
		// The result is a new LinkedList. The input list is not modified.
		List duplicateList = new LinkedList();
		if (list instanceof RandomAccess) {
			for (int i = 0; i < list.size(); i++) {
				Object currObj = list.get(i);
				// The labelled block ends the inner search at the first match, so each position
				// adds its element at most once. A value that occurs three times therefore appears
				// three times in the result.
				duplicate: {
					for (int j = 0; j < list.size(); j++) {
						if (j != i && Utils.equals(currObj, list.get(j))) {
							duplicateList.add(currObj);
							break duplicate;
						}
					}
				}
			}
		} else {
			int i = 0;
			for (Iterator it = list.iterator(); it.hasNext(); i++) {
				Object currObj = it.next();
				duplicate: {
					Iterator it2 = list.iterator();
					int j = 0;
					while (it2.hasNext()) {
						Object currObj2 = it2.next();
						if (j != i && Utils.equals(currObj, currObj2)) {
							duplicateList.add(currObj);
							break duplicate;
						}
						j++;
					}
				}
			}

		}
		return duplicateList;
	}

	/**
	 * Intersection.
	 */
	public static final IteratorWithException intersection(IteratorWithException iterator) throws Exception {
		// Each element of the outer iterator must be an IteratorWithException. The result folds to
		// the right: A with (B with (C ...)).
		if (iterator.hasNext()) {
			IteratorWithException iteratorA = (IteratorWithException) iterator.nextWithException();
			if (iterator.hasNext()) {
				return debugIterator(intersection(iteratorA, intersection(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		// An empty outer iterator gives the empty iterator, not a neutral "everything" element.
		return EMPTY_ITERATOR_WITH_EXCEPTION;
	}

	/**
	 * Intersection.
	 */
	public static final IteratorWithException intersection(IteratorWithException iteratorA, IteratorWithException iteratorB)
		throws Exception {
		return debugIterator(SetFunctionTwoIterator.createIntersectionTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Intersection.
	 */
	public static final Iterator intersection(Iterator iterator) {
		if (iterator.hasNext()) {
			Iterator iteratorA = (Iterator) iterator.next();
			if (iterator.hasNext()) {
				return debugIterator(intersection(iteratorA, intersection(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		return EMPTY_ITERATOR;
	}

	/**
	 * Intersection.
	 */
	public static final Iterator intersection(Iterator iteratorA, Iterator iteratorB) {
		return debugIterator(SetFunctionTwoIterator.createIntersectionTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Checks if is empty.
	 *
	 * @param it the it
	 * @return true, if is empty
	 */
	public static final boolean isEmpty(Iterator it) {
		// The identity test on the shared empty iterator avoids a hasNext call. Any other iterator
		// is asked once, and that call does not consume an element.
		if (it == EMPTY_ITERATOR || !it.hasNext()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if is empty.
	 *
	 * @param list the list
	 * @return true, if is empty
	 */
	public static final boolean isEmpty(List list) {
		// The shared empty list is checked by identity first. Any other list falls back to its own
		// isEmpty.
		if (list == Collections.EMPTY_LIST || list.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if is equal.
	 *
	 * @param it1 the it1
	 * @param it2 the it2
	 * @param testNumbers the test numbers
	 * @return true, if is equal
	 */
	public static boolean isEqual(Iterator it1, Iterator it2, boolean testNumbers) {
		// The same iterator passed twice counts as equal without reading it, since comparing it
		// with itself element by element would consume it twice.
		if (it1 == it2)
			return true;

		while (it1.hasNext() && it2.hasNext()) {
			Object obj1 = it1.next();
			Object obj2 = it2.next();
			// With testNumbers set, numbers are compared as doubles through MathHelper, so an
			// Integer 1 and a Double 1.0 can be equal. A number is never equal to a non-number.
			if (testNumbers && obj1 instanceof Number) {
				if (obj2 instanceof Number) {
					if (!MathHelper.doubleEqual(((Number) obj1).doubleValue(), ((Number) obj2).doubleValue())) {
						return false;
					}
				} else {
					return false;
				}
			} else {
				// Without testNumbers, or when obj1 is not a Number, the comparison goes through
				// Utils.equals.
				if (!Utils.equals(obj1, obj2))
					return false;
			}
		}
		// Iterators of different lengths are unequal. The loop stops at the shorter one, and this
		// check requires both to be exhausted together.
		return !(it1.hasNext()) && !(it2.hasNext());
	}

	/**
	 * Checks if is equal.
	 *
	 * @param it1 the it1
	 * @param list2 the list2
	 * @param testNumbers the test numbers
	 * @return true, if is equal
	 */
	public static final boolean isEqual(Iterator it1, List list2, boolean testNumbers) {
		return isEqual(it1, list2.iterator(), testNumbers);
	}

	/**
	 * Checks if is equal.
	 *
	 * @param list1 the list1
	 * @param it2 the it2
	 * @param testNumbers the test numbers
	 * @return true, if is equal
	 */
	public static final boolean isEqual(List list1, Iterator it2, boolean testNumbers) {
		return isEqual(list1.iterator(), it2, testNumbers);
	}

	/**
	 * Checks if is equal.
	 *
	 * @param list1 the list1
	 * @param list2 the list2
	 * @param testNumbers the test numbers
	 * @return true, if is equal
	 */
	public static final boolean isEqual(List list1, List list2, boolean testNumbers) {
		return isEqual(list1.iterator(), list2.iterator(), testNumbers);
	}

	/**
	 * Checks if is set equal.
	 *
	 * @param it1 the it1
	 * @param it2 the it2
	 * @return true, if is set equal
	 */
	public static final boolean isSetEqual(Iterator it1, Iterator it2) {
		// Both iterators are fully consumed into lists before the comparison.
		return isSetEqual(asLinkedList(it1), asLinkedList(it2));
	}

	public static boolean isSetEqual(List list1, List list2) {
		// The two lists count as set-equal when each passes isSubSet against the other. Element
		// counts and order are ignored.
		if (isSubSet(list1, list2) && isSubSet(list2, list1)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Checks if is sub set.
	 *
	 * @param biggerSet the bigger set
	 * @param subSet the sub set
	 * @return true, if is sub set
	 */
	public static final boolean isSubSet(Iterator biggerSet, Iterator subSet) {
		return isSubSet(asLinkedList(biggerSet), asLinkedList(subSet));
	}

	public static boolean isSubSet(List biggerSet, List subSet) {
		Iterator it2 = subSet.iterator();
		// Every element of subSet is looked up with biggerSet.contains, which is a linear scan for
		// lists, so this is quadratic.
		while (it2.hasNext()) {
			Object currObj2 = it2.next();
			if (!biggerSet.contains(currObj2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Iterator to array.
	 *
	 * @param it the it
	 * @param dstArray the dst array
	 * @return the object[]
	 */
	public static final Object[] iteratorToArray(Iterator it, Object[] dstArray) {
		// toArray fills dstArray if it is large enough. Otherwise it returns a new array of the
		// same component type.
		return asLinkedList(it).toArray(dstArray);
	}

	/**
	 * Iterator to list.
	 *
	 * @param srcIt the src it
	 * @param dstList the dst list
	 * @throws Exception the exception
	 */
	public static final void iteratorToList(IteratorWithException srcIt, List dstList) throws Exception {
		// The destination is cleared first, so it ends up holding exactly the iterator's elements,
		// in iteration order.
		dstList.clear();
		addAll(dstList, srcIt);
	}

	/**
	 * Iterator to list.
	 *
	 * @param srcIt the src it
	 * @param dstList the dst list
	 */
	public static final void iteratorToList(Iterator srcIt, List dstList) {
		// Same contract as above for plain iterators.
		dstList.clear();
		addAll(dstList, srcIt);
	}

	/**
	 * Map iterator.
	 *
	 * @param it the it
	 * @param mapFunction the iterator to iterator function
	 * @return the iterator
	 */
	public static final IteratorWithException map(IteratorWithException it, IMapFunction mapFunction) throws Exception {
		return debugIterator(new MapIteratorWithException(it, mapFunction));
	}

	/**
	 * Map iterator.
	 *
	 * @param it the it
	 * @param mapFunction the iterator to iterator function
	 * @return the iterator
	 */
	public static final Iterator map(Iterator it, IMapFunction mapFunction) {
		// The mapping is lazy, so mapFunction runs once per element as the result is read.
		return debugIterator(new MapIterator(it, mapFunction));
	}

	/**
	 * Map iterator with exception.
	 *
	 * @param it the it
	 * @param mapFunction the iterator to iterator function
	 * @return the iterator
	 */
	public static final IteratorWithException mapWithException(Iterator it, IMapFunction mapFunction) throws Exception {
		// The plain iterator is adapted first, so failures of the map function can surface as
		// checked exceptions.
		return debugIterator(new MapIteratorWithException(IteratorWithExceptionAdapter.createIteratorWithException(it),
			mapFunction));
	}

	/**
	 * Removes the.
	 *
	 * @param it the it
	 * @param anObject the an object
	 * @return the iterator
	 */
	public static final IteratorWithException remove(IteratorWithException it, Object anObject) throws Exception {
		return debugIterator(new RemoveObjectIteratorWithException(it, anObject));
	}

	/**
	 * Removes the.
	 *
	 * @param it the it
	 * @param removeObject the an object
	 * @return the iterator
	 */
	public static final Iterator remove(Iterator it, Object removeObject) {
		// Matching elements are skipped lazily while the returned iterator is read.
		return debugIterator(new RemoveObjectIterator(it, removeObject));
	}

	/**
	 * Removes the duplicates.
	 *
	 * @param list the list
	 */
	public static final void removeDuplicates(List list) {
		int index = 0;
		for (Iterator it = list.iterator(); it.hasNext(); index++) {
			Object element = it.next();
			boolean shouldRemove = false;
			{
				// A fresh second iterator is created for every outer element, so the cost is
				// quadratic in the list size. The list must support iterator removal, because
				// duplicates are removed through it.
				Iterator it2 = list.iterator();
				int index2 = 0;
				while (it2.hasNext()) {
					Object element2 = it2.next();
					// Only positions after the current one are compared, so the last occurrence of
					// each value survives and earlier copies are dropped. For example, [a, b, a]
					// becomes [b, a].
					if (index2 > index && Utils.equals(element2, element)) {
						shouldRemove = true;
						break;
					}
					index2++;
				}
			}
			if (shouldRemove) {
				it.remove();
				// After a removal, the following elements move one position forward. Decrementing
				// here cancels the loop's index++, so index still matches the outer iterator's
				// position in the shortened list.
				index--;
			}
		}
	}

	/**
	 * Removes the duplicates.
	 *
	 * @param iterator the iterator
	 * @return the iterator
	 */
	public static final Iterator removeDuplicates(Iterator iterator) {
		// A HashSet does not keep the input order, and equal elements are merged by equals and
		// hashCode. The input iterator is fully consumed before this returns.
		Set set = new HashSet();
		while (iterator.hasNext()) {
			set.add(iterator.next());
		}
		return set.iterator();
	}

	/**
	 * Removes the duplicates.
	 *
	 * @param iterator the iterator
	 * @param comparator the comparator
	 * @return the iterator
	 */
	public static final Iterator removeDuplicates(Iterator iterator, Comparator comparator) {
		// Two elements count as duplicates when the comparator returns 0, even if equals differs.
		// The result comes out in comparator order, and one null comparator means natural
		// ordering.
		Set set = new TreeSet(comparator);
		while (iterator.hasNext()) {
			set.add(iterator.next());
		}
		return set.iterator();
	}

	/**
	 * Reverse the iteration order.
	 *
	 * @param it the it
	 * @return the iterator
	 * @throws Exception the exception
	 */
	public static final IteratorWithException reverse(IteratorWithException it) throws Exception {
		List dummy = asArrayList(it);
		// The elements are buffered into a list before reversing, so the source iterator is
		// consumed at the time of this call.
		Collections.reverse(dummy);
		return createIteratorWithException(dummy);
	}

	/**
	 * Reverse the iteration order.
	 *
	 * @param it the it
	 * @return the iterator
	 */
	public static final Iterator reverse(Iterator it) {
		ArrayList dummy = asArrayList(it);
		Collections.reverse(dummy);
		// The returned iterator is backed by a fresh list, so its remove does not affect the
		// original source.
		return dummy.iterator();
	}

	/**
	 * Set difference.
	 */
	public static final IteratorWithException setDifference(IteratorWithException iterator) throws Exception {
		// Folding to the right yields A minus (B minus (C ...)), not A minus B minus C. For
		// example, with A={1,2,3}, B={2,3} and C={3}, the result is A minus {2}, which is {1,3}.
		if (iterator.hasNext()) {
			IteratorWithException iteratorA = (IteratorWithException) iterator.nextWithException();
			if (iterator.hasNext()) {
				return debugIterator(setDifference(iteratorA, setDifference(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		return EMPTY_ITERATOR_WITH_EXCEPTION;
	}

	/**
	 * Set difference.
	 */
	public static final IteratorWithException setDifference(IteratorWithException iteratorA,
		IteratorWithException iteratorB) throws Exception {
		return debugIterator(SetFunctionTwoIterator.createSetDifferenceTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Set difference.
	 */
	public static final Iterator setDifference(Iterator iterator) {
		if (iterator.hasNext()) {
			Iterator iteratorA = (Iterator) iterator.next();
			if (iterator.hasNext()) {
				return debugIterator(setDifference(iteratorA, setDifference(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		return EMPTY_ITERATOR;
	}

	/**
	 * Set difference.
	 */
	public static final Iterator setDifference(Iterator iteratorA, Iterator iteratorB) {
		return debugIterator(SetFunctionTwoIterator.createSetDifferenceTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Set difference.
	 */
	public static final Iterator setDifference(Iterator iteratorA, List listB) {
		return debugIterator(SetFunctionTwoIterator.createSetDifferenceTwoIterator(iteratorA, listB));
	}

	/**
	 * Set difference.
	 */
	public static final Iterator setDifference(Iterator iteratorA, Set setB) {
		return debugIterator(SetFunctionTwoIterator.createSetDifferenceTwoIterator(iteratorA, setB));
	}

	/**
	 * Sets the the size of the list.
	 *
	 * @param list the list
	 * @param newSize the the size
	 * @param initialElement the initial element
	 * @return the int
	 */
	public static int setSize(List list, int newSize, Object initialElement) {
		// The size before resizing is returned, so callers can tell whether the list grew or
		// shrank.
		int oldSize = list.size();
		if (newSize < oldSize) {
			for (int i = newSize; i < oldSize; i++) {
				// Each removal at index newSize shifts the rest of the tail left, so the same
				// index is removed once per surplus element. For example, size 5 and newSize 2
				// remove index 2 three times.
				list.remove(newSize);
			}
		} else {
			if (newSize > oldSize) {
				// When growing, every new slot gets the same initialElement reference, not a copy
				// per slot.
				for (int i = oldSize; i < newSize; i++) {
					list.add(initialElement);
				}
			}
		}
		// This check runs only when assertions are on in junit's Assert, and it confirms the list
		// now holds exactly newSize elements.
		if (Assert.ASSERTION_ON)
			Assert.assertEquals(list.size(), newSize);
		return oldSize;
	}

	/**
	 * Returns the size of the iterator.
	 *
	 * @param it the it
	 * @return the int
	 * @throws Exception the exception
	 */
	public static final int size(IteratorWithException it) throws Exception {
		int count = 0;
		while (it.hasNext()) {
			it.nextWithException();
			count++;
		}
		return count;
	}

	/**
	 * Returns the size of the iterator.
	 *
	 * @param it the it
	 * @return the int
	 */
	public static final int size(Iterator it) {
		// Counting consumes the iterator, which is exhausted afterwards.
		int count = 0;
		while (it.hasNext()) {
			it.next();
			count++;
		}
		return count;
	}

	/**
	 * Some.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean some(IteratorWithException it, IPredicateFunction predicateFunction) throws Exception {
		// find returns null both for "no match" and for a matching null element, so a match on
		// null reports false here.
		Object obj = find(it, predicateFunction);
		if (obj != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Some.
	 *
	 * @param it the it
	 * @param predicateFunction the filter function
	 * @return true, if successful
	 * @throws NoSuchElementException the no such element exception
	 */
	public static boolean some(Iterator it, IPredicateFunction predicateFunction) throws CollectionsHelperException {
		// As above, a matching null element is indistinguishable from no match.
		Object obj = find(it, predicateFunction);
		if (obj != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Union.
	 */
	public static final IteratorWithException union(IteratorWithException iterator) throws Exception {
		// Folding to the right unions all inner iterators. A single inner iterator is returned
		// unchanged.
		if (iterator.hasNext()) {
			IteratorWithException iteratorA = (IteratorWithException) iterator.nextWithException();
			if (iterator.hasNext()) {
				return debugIterator(union(iteratorA, union(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		return EMPTY_ITERATOR_WITH_EXCEPTION;
	}

	/**
	 * Union.
	 */
	public static final IteratorWithException union(IteratorWithException iteratorA, IteratorWithException iteratorB)
		throws Exception {
		return debugIterator(SetFunctionTwoIterator.createUnionTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * Union.
	 */
	public static final Iterator union(Iterator iterator) {
		if (iterator.hasNext()) {
			Iterator iteratorA = (Iterator) iterator.next();
			if (iterator.hasNext()) {
				return debugIterator(union(iteratorA, union(iterator)));
			} else {
				return debugIterator(iteratorA);
			}
		}
		return EMPTY_ITERATOR;
	}

	/**
	 * Union.
	 */
	public static final Iterator union(Iterator iteratorA, Iterator iteratorB) {
		return debugIterator(SetFunctionTwoIterator.createUnionTwoIterator(iteratorA, iteratorB));
	}

	/**
	 * As sorted array list.
	 *
	 * @param it the it
	 * @param comparator the comparator
	 * @return the ArrayList list
	 */
	public static final ArrayList asSortedArrayList(Iterator it, Comparator comparator) {
		ArrayList list = asArrayList(it);
		// The sort is stable, so elements the comparator considers equal keep their iteration
		// order.
		Collections.sort(list, comparator);
		return list;
	}

	/**
	 * As sorted array list.
	 *
	 * @param it the it
	 * @param comparator the comparator
	 * @return the ArrayList list
	 * @throws Exception the exception
	 */
	public static final List asSortedArrayList(IteratorWithException it, Comparator comparator) throws Exception {
		ArrayList list = asArrayList(it);
		Collections.sort(list, comparator);
		return list;
	}

	/**
	 * As shuffled array list.
	 *
	 * @param it the it
	 * @return the array list
	 */
	public static final List asShuffledArrayList(Iterator it) {
		ArrayList list = asArrayList(it);
		// The shuffle happens in place on the freshly built list, and the source order is lost.
		RandomHelper.shuffle(list);
		return list;
	}

	/**
	 * As shuffled array list.
	 *
	 * @param it the it
	 * @return the array list
	 * @throws Exception the exception
	 */
	public static final List asShuffledArrayList(IteratorWithException it) throws Exception {
		ArrayList list = asArrayList(it);
		RandomHelper.shuffle(list);
		return list;
	}

}
