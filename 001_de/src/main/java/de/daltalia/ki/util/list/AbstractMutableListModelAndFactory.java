package de.daltalia.ki.util.list;

import de.daltalia.ki.util.copy.AbstractCopyable;
import de.daltalia.ki.util.factory.IObjectFactory;

import java.util.Map;

/**
 * Diese abstrakte Klasse implementiert all die Methoden aus {@link IMutableListModelAndFactory}, welche nicht 
 * direkt von der jeweilgen Implementation benötigt werden.
 */
public abstract class AbstractMutableListModelAndFactory extends AbstractCopyable implements IMutableListModelAndFactory
{
	/**
	 * @see de.daltalia.ki.util.copy.AbstractCopyable#copyInto(java.lang.Object, java.util.Map)
	 */
	public final void copyInto(Object intoObject, Map objectMapping)
	{
		// The base class copies its own state first; after that the wrapped list is copied into
		// the target's list, with the same mapping shared by both steps.
		super.copyInto(intoObject, objectMapping);
		
		// The target must also be an IMutableListModelAndFactory, otherwise this cast throws
		// ClassCastException.
		final IMutableListModelAndFactory intoMutableListModelAndFactory = (IMutableListModelAndFactory)intoObject;
		
		getMutableListModel().copyInto(intoMutableListModelAndFactory.getMutableListModel(), objectMapping);
	}
	
	/**
	 * @see de.daltalia.ki.util.list.IMutableListModelAndFactory#getName()
	 */
	public String getName()
	{
		return getMutableListModel().getName();
	}
	
	/**
	 * @see de.daltalia.ki.util.factory.IObjectFactory#getObjectFactory()
	 */
	public abstract IObjectFactory getObjectFactory();
	
	/**
	 * Liest das erste Objekt der Liste oder erstellt ein neues, falls die Liste leer ist.
	 * 
	 * @see de.daltalia.ki.util.factory.IObjectFactory#getFirstObjectOrCreateNewIfEmpty()
	 */
	public final Object getFirstObjectOrCreateNewIfEmpty() throws Exception
	{
		// An empty list is never returned empty from here: the object the factory creates is added
		// first, so the next call gets the same object back. Any exception from createObject
		// passes on to the caller.
		if (getMutableListModel().isEmpty())
		{
			// Neue Instanz erstellen
			final Object newObject = getObjectFactory().createObject();
			getMutableListModel().add(newObject);
			return newObject;
		}
		else
		{
			return getMutableListModel().get(0);
		}
	}
	
	/**
	 * Gibt das Liste zurück, welche die Instanzen hält.
	 * 
	 * @return
	 * 			Liste, welche die Instanzen hält
	 */
	public abstract IMutableListModel getMutableListModel();
}
