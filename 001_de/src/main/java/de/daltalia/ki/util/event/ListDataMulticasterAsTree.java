/*
 * Forwards each list-data event to two listeners in order, either of which may itself be a node,
 * forming a binary tree of listeners. Removal rebuilds only the nodes above the removed listener
 * and collapses a node with one child left into that child. size counts leaves, while iterator
 * yields just the two direct children.
 */
package de.daltalia.ki.util.event;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.util.Iterator;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

//preconditions: listDataListener1 != null, listDataListener2 != null
final class ListDataMulticasterAsTree implements ListDataListener {
	public ListDataMulticasterAsTree(ListDataListener listDataListener1,
			                         ListDataListener listDataListener2) {
		_listDataListener1 = listDataListener1;
		_listDataListener2 = listDataListener2;
	}

	
	/**
	 * A missing side returns the other, so no node is ever built holding null.
	 */
	public static ListDataListener add(ListDataListener listDataListener1,
			                           ListDataListener listDataListener2) {
		if(listDataListener1 == null) {
			return listDataListener2;
		}
		if(listDataListener2 == null) {
			return listDataListener1;
		}
		return new ListDataMulticasterAsTree(listDataListener1, listDataListener2);
	}
	
	@Override
	public void contentsChanged(ListDataEvent e) {
		_listDataListener1.contentsChanged(e);
		_listDataListener2.contentsChanged(e);		
	}

	@Override
	public void intervalAdded(ListDataEvent e) {
		_listDataListener1.intervalAdded(e);
		_listDataListener2.intervalAdded(e);		
	}

	@Override
	public void intervalRemoved(ListDataEvent e) {
		_listDataListener1.intervalRemoved(e);
		_listDataListener2.intervalRemoved(e);		
	}
	
	/**
	 * Matching is by identity; removing a direct child returns its sibling in place of this node.
	 */
	public ListDataListener remove(ListDataListener listDataListener) {
		if(listDataListener == _listDataListener1) {
			return _listDataListener2;
		}
		if(listDataListener == _listDataListener2) {
			return _listDataListener1;
		}
		// Example: for children A and node(B, C), removing C leaves A unchanged and turns the
		// second child into B, giving a new node(A, B).
		final ListDataListener remaining1 = remove(_listDataListener1, listDataListener);
		final ListDataListener remaining2 = remove(_listDataListener2, listDataListener);
		// Returning this when nothing changed keeps the tree shared and shows that the listener
		// was not found.
		if((remaining1 == _listDataListener1) && (remaining2 == _listDataListener2)) {
			return this;
		}
		return add(remaining1, remaining2);
	}
	
	public static ListDataListener remove(ListDataListener listDataListener,
			                              ListDataListener oldListDataListener) {
		// A leaf that is the removed listener disappears as null; any other leaf is kept.
		if((listDataListener == oldListDataListener) || (listDataListener == null)) {
			return null;
		}
		if(listDataListener instanceof ListDataMulticasterAsTree) {
			return ((ListDataMulticasterAsTree)listDataListener).remove(oldListDataListener);
		}
		return listDataListener;
	}
	
	/**
	 * Counts leaves; a node of A and node(B, C) has size 3.
	 */
	public int size() {
		return size(_listDataListener1) + size(_listDataListener2);
	}
	
	public static int size(ListDataListener listDataListener) {
		if(listDataListener instanceof ListDataMulticasterAsTree) {
			return ((ListDataMulticasterAsTree)listDataListener).size();
		}
		return 1;
	}
	
	public Iterator iterator() {
		return CollectionsHelper.createIterator(_listDataListener1, _listDataListener2);
	}
	
	private final ListDataListener _listDataListener1;
	private final ListDataListener _listDataListener2;
}
