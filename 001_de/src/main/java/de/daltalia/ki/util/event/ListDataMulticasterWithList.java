/*
 * Holds any number of list-data listeners in a lazily created linked list and forwards each event
 * to all of them in insertion order. Adding a tree node or another list form flattens it into its
 * plain listeners, so the list never holds combined listeners. Removal deletes one matching entry,
 * and the form stays in place even when emptied.
 */
package de.daltalia.ki.util.event;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import junit.framework.Assert;

final class ListDataMulticasterWithList implements ListDataListener {
	public ListDataMulticasterWithList() {
		super();
	}
	
	public ListDataMulticasterWithList(ListDataListener listDataListener1,
			                         ListDataListener listDataListener2) {
		add(listDataListener1);
		add(listDataListener2);
	}

	public void contentsChanged(ListDataEvent e) {
		if(hasListeners()) {
			for(Iterator iter = _listDataListenerList.iterator(); iter.hasNext();){
			    ListDataListener element = (ListDataListener)iter.next();
			    element.contentsChanged(e);
			}
		}	
	}

	public boolean hasListeners() {
		// The list is created on first add, so null and empty both mean no listeners.
		if((_listDataListenerList != null) && !_listDataListenerList.isEmpty()) {
			return true;			
		}
		return false;
	}

	
	public void intervalAdded(ListDataEvent e) {
		if(hasListeners()) {
			for(Iterator iter = _listDataListenerList.iterator(); iter.hasNext();){
			    ListDataListener element = (ListDataListener)iter.next();
			    element.intervalAdded(e);
			}
		}	
	}

	public void intervalRemoved(ListDataEvent e) {
		if(hasListeners()) {
			for(Iterator iter = _listDataListenerList.iterator(); iter.hasNext();){
			    ListDataListener element = (ListDataListener)iter.next();
			    element.intervalRemoved(e);
			}
		}
	}
	
	private void add(Iterator it) {
		while(it.hasNext()) {
			add((ListDataListener)it.next());
		}
	}
	
	public void add(ListDataListener listDataListener) {
		if(listDataListener instanceof ListDataMulticasterAsTree) {
			// The tree iterator yields only the two children, but each comes back through this
			// method, so nested nodes are flattened recursively.
			add(((ListDataMulticasterAsTree)listDataListener).iterator());
		}
		else if(listDataListener instanceof ListDataMulticasterWithList) {
			add(((ListDataMulticasterWithList)listDataListener).iterator());
		}
		else {
			if(_listDataListenerList == null) {
				_listDataListenerList = new LinkedList();
			}
			_listDataListenerList.add(listDataListener);
		}
	}
	
	public void remove(ListDataListener listDataListener) {
		Assert.assertFalse(listDataListener instanceof ListDataMulticasterAsTree);
		Assert.assertFalse(listDataListener instanceof ListDataMulticasterWithList);
		if(hasListeners()) {
			// List.remove uses equals and drops only the first match, so a listener added twice
			// needs two removals.
			_listDataListenerList.remove(listDataListener);
		}
	}
	
	public int size() {
		if(hasListeners()) {
			return _listDataListenerList.size();
		}
		return 0;
	}
	
	public Iterator iterator() {
		if(hasListeners()) {
			return _listDataListenerList.iterator();
		}
		return CollectionsHelper.EMPTY_ITERATOR;
	}
	
	private List _listDataListenerList = null;
}
