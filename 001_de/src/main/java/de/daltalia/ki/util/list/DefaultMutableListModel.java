/*
 * Keeps the elements in a private ArrayList and fires the matching one-element interval event
 * after each add, remove or set, so listeners see the list already changed.
 */
package de.daltalia.ki.util.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable list model over an ArrayList; each change fires its list data event.
 */
public class DefaultMutableListModel extends AbstractMutableListModel
{
	private final List _list = new ArrayList();

	public DefaultMutableListModel()
	{
	}

	public Object get(int index)
	{
		return _list.get(index);
	}

	public int size()
	{
		return _list.size();
	}

	public void add(int index, Object element)
	{
		_list.add(index, element);
		// An index out of range throws from the list before any event is fired.
		fireIntervalAdded(this, index, index);
	}

	public Object remove(int index)
	{
		final Object removed = _list.remove(index);
		fireIntervalRemoved(this, index, index);
		return removed;
	}

	public Object set(int index, Object element)
	{
		final Object old = _list.set(index, element);
		fireContentsChanged(this, index, index);
		return old;
	}
}
