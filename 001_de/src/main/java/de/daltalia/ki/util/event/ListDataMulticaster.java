/*
 * Static helpers that combine Swing list-data listeners into one, picking the storage by size:
 * small combinations become a two-slot tree node, larger ones a flat list. Callers keep one field,
 * pass it to add or remove, and store the returned listener, which is null when nothing remains.
 */
package de.daltalia.ki.util.event;

import javax.swing.event.ListDataListener;

import junit.framework.Assert;

public class ListDataMulticaster  {
	/**
	 * Combined counts above this use the list form; for example 3 plus 3 listeners (6) gives a
	 * list, while 2 plus 3 (5) stays a tree.
	 */
	private static final int USE_LIST_THRESHOLD = 5;
	
	public static ListDataListener add(ListDataListener listDataListener,
			ListDataListener newlistDataListener) {
		// Only plain listeners may be added; passing a combined one trips these JUnit assertions.
		Assert.assertFalse(newlistDataListener instanceof ListDataMulticasterWithList);
		Assert.assertFalse(newlistDataListener instanceof ListDataMulticasterAsTree);
		if(listDataListener == null) {
			return newlistDataListener;
		}
		if(newlistDataListener == null) {
			return listDataListener;
		}
		// Once a list form exists it absorbs further listeners in place.
		if(listDataListener instanceof ListDataMulticasterWithList) {
			((ListDataMulticasterWithList)listDataListener).add(newlistDataListener);
			return listDataListener;
		}
		if((size(listDataListener) + size(newlistDataListener)) > USE_LIST_THRESHOLD) {
			return new ListDataMulticasterWithList(listDataListener, newlistDataListener);
		}
		return new ListDataMulticasterAsTree(listDataListener, newlistDataListener);
	}
	
	public static ListDataListener remove(ListDataListener listDataListener,
			ListDataListener oldListDataListener) {
		Assert.assertFalse(oldListDataListener instanceof ListDataMulticasterWithList);
		Assert.assertFalse(oldListDataListener instanceof ListDataMulticasterAsTree);
		if((listDataListener == oldListDataListener) || (listDataListener == null)) {
			return null;
		}
		if(listDataListener instanceof ListDataMulticasterAsTree) {
			return ((ListDataMulticasterAsTree)listDataListener).remove(oldListDataListener);
		}
		if(listDataListener instanceof ListDataMulticasterWithList) {
			((ListDataMulticasterWithList)listDataListener).remove(oldListDataListener);
			return listDataListener;			
		}
		return listDataListener;
	}
	
	/**
	 * A combined listener counts its members; any other, null included, counts as one.
	 */
	public static int size(ListDataListener listDataListener) {
		if(listDataListener instanceof ListDataMulticasterWithList) {
			return ((ListDataMulticasterWithList)listDataListener).size();
		}
		if(listDataListener instanceof ListDataMulticasterAsTree) {
			return ((ListDataMulticasterAsTree)listDataListener).size();
		}
		return 1;
	}
}
