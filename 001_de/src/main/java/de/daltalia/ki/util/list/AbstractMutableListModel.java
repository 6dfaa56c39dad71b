package de.daltalia.ki.util.list;

import de.daltalia.ki.util.copy.ICopyable;
import de.daltalia.ki.util.event.ListDataMulticaster;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import de.daltalia.ki.util.Assert;

/**
 * Swing list model that is also a java.util.List. Equality and hash codes are by identity, so two
 * lists with the same entries are never equal and each instance can serve as its own key in a copy
 * mapping.
 */
public abstract class AbstractMutableListModel extends AbstractList implements IMutableListModel
{
	/** De/Aktiviert das throuwn von ListDataEvents */
	protected transient boolean _throwNoEvents = false;
	
	/** A list of all ListDataListeners */
	private transient ListDataListener _listDataListener = null;
	
	/**
	 * Default implementaion: Accept each object.
	 * 
	 * @see de.daltalia.ki.util.list.IMutableListModel#accept(java.lang.Object)
	 */
	public boolean accept(Object anObject)
	{
		return true;
	}
	
	/**
	 * @see javax.swing.ListModel#addListDataListener(javax.swing.event.ListDataListener)
	 */
	public void addListDataListener(ListDataListener l)
	{
		_listDataListener = ListDataMulticaster.add(_listDataListener, l);
	}
	
	/**
	 * Ändert die Reihenfolge des Objekts anObject auf den Index newIndex.
	 * 
	 * @param anObject 
	 * 			Object, dessen Index geändert werden soll
	 * @param newIndex
	 * 			Index, auf den das Objekt gesetzt werden soll
	 * @return
	 * 			Index des Objekts vor Änderung des Index
	 */
	public int changeIndex(Object anObject, int newIndex)
	{
		// Found with indexOf, which uses equals; if an equal object sits earlier in the list, that
		// earlier entry is the one moved.
		final int oldIndex = indexOf(anObject);
		
		// Also covers an object that is not in the list and newIndex -1: both are -1, so -1 is
		// returned and nothing changes.
		if (oldIndex == newIndex)
		{
			// Nichts zu tun
			return oldIndex;
		}
		
		if (Assert.ASSERTION_ON)
		{
			// Prüfungen 
			Assert.assertTrue(oldIndex != -1);
			// newIndex may equal size(), which means append at the end after the removal.
			Assert.assertTrue(newIndex >= 0 && newIndex <= size());
		}
		
		// Objekt erst entfernen
		final int currSize = size();
		// Removing first shifts later entries one place left, so newIndex counts positions in the
		// list without the moved object. Example: moving index 1 to index 3 in a list of 5 removes
		// it (4 left) and inserts it at 3.
		remove(oldIndex);
		// currSize is taken before the removal, so an append is recognised even though the list is
		// one shorter now.
		if (newIndex == currSize)
		{
			add(anObject);
		}
		else
		{
			add(newIndex, anObject);
		}
		
		// Events werfen
		fireContentsChanged(
			this, 
			// Min
			Math.min(oldIndex, newIndex), 
			// Max
			Math.max(oldIndex, newIndex)
		);
		
		// The old position is returned so that a caller can undo the move.
		return oldIndex;
	}
	
	/**
	 * @see de.daltalia.ki.util.copy.ICopyable#copy(java.util.Map)
	 */
	public ICopyable copy(Map objectMapping)
	{
		// If this list has already been copied in the current copy run, the existing copy is
		// returned, so lists shared by several owners stay shared and cycles end here.
		if (objectMapping != null &&
			objectMapping.containsKey(this))
		{
			return (ICopyable)objectMapping.get(this);
		}
		
		final ICopyable newObject = createInstance(objectMapping);
		// A createInstance override may hand back this very object; then nothing is copied, since
		// copyInto would clear the source first.
		if (newObject == this)
		{
			// Objekt darf sich nicht selbst zurück geben
			return this;
		}
		
		if (objectMapping != null)
		{
			objectMapping.put(this, newObject);
		}
		copyInto(newObject, objectMapping);
		return newObject;
	}
	
	/**
	 * @see de.daltalia.ki.util.copy.AbstractCopyable#copyInto(java.lang.Object, java.util.Map)
	 */
	public void copyInto(Object intoObject, Map objectMapping)
	{
		// The target is cleared first, so after this call it holds exactly the copies of this
		// list's entries in the same order. Every entry must be an ICopyable, otherwise the cast
		// throws ClassCastException.
		final IMutableListModel dstMutableListModel = (IMutableListModel)intoObject;
		
		// Liste leeren
		dstMutableListModel.clear();
		
		// Jeden Eintrag der Quellliste bearbeiten
		final Iterator it = iterator();
		// Without a mapping, each entry is copied on its own, so one object that appears twice
		// turns into two separate copies.
		if (objectMapping == null)
		{
			while (it.hasNext())
			{
				final ICopyable copyable = (ICopyable)it.next();
				final Object copyOfCopyable = copyable.copy(objectMapping);
				dstMutableListModel.add(copyOfCopyable);
			}
			return;
		}
		else
		{
			// With a mapping, an entry that was copied before reuses its copy, so repeated or
			// shared entries keep the same identity in the copy.
			while (it.hasNext())
			{
				final ICopyable copyable = (ICopyable)it.next();
				
				// Wurde das Objekt schon kopiert
				if (objectMapping.containsKey(copyable))
				{
					dstMutableListModel.add(objectMapping.get(copyable));
				}
				else
				{
					final Object copyOfCopyable = copyable.copy(objectMapping);
					// The entry is put into the mapping after copy returns, so while that copy is
					// being made the mapping does not yet hold this entry.
					objectMapping.put(copyable, copyOfCopyable);
					dstMutableListModel.add(copyOfCopyable);
				}
			}
			return;
		}
	}
	
	/**
	 * Returns a new (empty) instance of the source object type. Instances of this class act as mapping target for the {@link AbstractCopyable} instances.
	 * 
	 * @param objectMapping
	 * 			The objects mapping after generating this instance
	 * @return
	 * 			A new (empty) instance of this class
	 */
	protected ICopyable createInstance(Map objectMapping)
	{
		try
		{
			// Reflection needs a public no-argument constructor; a subclass without one fails with
			// a RuntimeException that wraps the cause.
			return (ICopyable)getClass().newInstance();
		}
		catch (InstantiationException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (IllegalAccessException exception)
		{
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * Default-Implementierung (Liste ist nur gleich mit sich selbst)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * All fire methods do nothing while _throwNoEvents is set or while no listener is registered.
	 */
	protected void fireContentsChanged(Object source, int index0, int index1)
	{
		if (!_throwNoEvents &&
			_listDataListener != null)
		{
			_listDataListener.contentsChanged(new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1));
		}
	}
	
	protected void fireIntervalAdded(Object source, int index0, int index1)
	{
		if (!_throwNoEvents &&
			_listDataListener != null)
		{
			_listDataListener.intervalAdded(new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1));
		}
	}
	
	protected void fireIntervalRemoved(Object source, int index0, int index1)
	{
		if (!_throwNoEvents &&
			_listDataListener != null)
		{
			_listDataListener.intervalRemoved(new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1));
		}
	}
	
	/**
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index)
	{
		return get(index);
	}
	
	/**
	 * @see de.daltalia.ki.util.list.IMutableListModel#getName()
	 */
	public String getName()
	{
		return "Mutable List Model";
	}
	
	/**
	 * @see de.daltalia.ki.util.list.IMutableListModel#appendName(java.lang.StringBuffer, int, int)
	 */
	public void appendName(StringBuffer buff, int currDepth, int maxDepth)
	{
		// Stops the name at maxDepth and writes "..." instead, so nested names stay short.
		if (currDepth >= maxDepth)
		{
			buff.append("...");
		}
		else
		{
			buff.append(getName());
		}
	}
	
	/**
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize()
	{
		return size();
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		// Matches the identity-based equals, so the hash stays the same when the contents change.
		return System.identityHashCode(this);
	}
	
	/**
	 * Verschiebt das Objekt transferedObject in die Liste targetMutableListModel an die Position newIndex.
	 * 
	 * @param transferedObject
	 * 			Objekt, das verschoben wird
	 * @param targetMutableListModel
	 * 			Ziellist, in der das Objekt jetzt steht
	 * @param newIndex
	 * 			Neuer Index des Objekts
	 */
	public void moveTo(Object transferedObject, IMutableListModel targetMutableListModel, int newIndex)
	{
		if (targetMutableListModel == this)
		{
			// Es genügt den Index zu ändern
			changeIndex(transferedObject, newIndex);
			return;
		}
		
		final int currSize = size();
		// Unlike changeIndex, both checks below run whenever this method is called, not only when
		// ASSERTION_ON is set.
		final int oldIndex = indexOf(transferedObject);
		
		// Prüfungen
		Assert.assertTrue(oldIndex != -1);
		// newIndex is checked against this list's size, not the size of the target list.
		Assert.assertTrue(newIndex >= 0 && newIndex <= currSize);
		
		// Objekt erst entfernen
		remove(transferedObject);
		// Here currSize is the source size before the removal; an index equal to it means append
		// to the target unless the target is long enough to insert at that index.
		if (newIndex == currSize && newIndex > targetMutableListModel.size())
		{
			targetMutableListModel.add(transferedObject);
		}
		else
		{
			targetMutableListModel.add(newIndex, transferedObject);
		}
		
		// Events
		fireContentsChanged(
			this, 
			// Min
			oldIndex, 
			// Max
			currSize - 1
		);
	}
	
	/**
	 * @see javax.swing.ListModel#removeListDataListener(javax.swing.event.ListDataListener)
	 */
	public void removeListDataListener(ListDataListener l)
	{
		_listDataListener = ListDataMulticaster.remove(_listDataListener, l);
	}
	
	/**
	 * Die Liste wird nach comparator sortieren
	 * 
	 * @param comparator
	 * 			Instanz, die bestimmt, nach welchem Kriterium die Liste sortiert wird
	 */
	public void sort(Comparator comparator)
	{
		try
		{
			_throwNoEvents = true;
			// List.sort itself, since Collections.sort would call this method again
			super.sort(comparator);
		}
		finally
		{
			_throwNoEvents = false;
		}
		// One event for the whole list after the sort, using the last index as the upper index.
		fireContentsChanged(this, 0, size() - 1);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		final StringBuffer buf = new StringBuffer();
		final Iterator e = iterator();
		
		// Pfad zur Klasse
		buf.append(getClass().getName());
		buf.append("@");
		buf.append(Integer.toHexString(hashCode()));
		buf.append("[");
		// Only the first seven entries (index 0 to 6) are printed, then " ..." is added.
		final int maxIndex = 5;
		final int size = size();
		for (int i = 0; i < size; i++)
		{
			buf.append(String.valueOf(e.next()));
			if (i > maxIndex)
			{
				// Nur ein paar Einträge
				buf.append(" ...");
				break;
			}
			if (i < size - 1)
			{
				buf.append(", ");
			}
		}
		buf.append("]");
		return buf.toString();
	}
}
