/*
 * Lets a single listener field hold zero, one or many listeners: add and remove take the current
 * field value and return the new one, which is null for none, the listener itself for one, and a
 * list-backed multicaster once a second arrives. Subclasses supply a factory so add can create the
 * right concrete type, and they dispatch through getListeners.
 */
package de.daltalia.ki.util.event;

import de.daltalia.ki.util.factory.AbstractObjectFactory;

import java.util.EventListener;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class AbstractListenerMulticaster implements EventListener {
	public abstract static class ListenerMulticasterFactory extends AbstractObjectFactory {
		public abstract AbstractListenerMulticaster createAbstractListenerMulticaster();
	}

	protected AbstractListenerMulticaster() {}
	
	protected static final EventListener add(EventListener eventListener,
			                                 EventListener eventListenerToAdd, 
											 ListenerMulticasterFactory listenerMulticasterFactory) {
		if(eventListener == null) {
			return eventListenerToAdd;
		}
		// An existing multicaster is extended in place and returned unchanged, so callers keep the
		// same object.
		if(eventListener instanceof AbstractListenerMulticaster) {
			((AbstractListenerMulticaster)eventListener).getListenerList().add(eventListenerToAdd);
			return eventListener;
		}
		final AbstractListenerMulticaster removeVetoMulticaster = listenerMulticasterFactory.createAbstractListenerMulticaster();
		removeVetoMulticaster.getListenerList().add(eventListener);
		removeVetoMulticaster.getListenerList().add(eventListenerToAdd);
		return removeVetoMulticaster;
	}


	protected static final EventListener remove(EventListener eventListener,
			                                    EventListener eventListenerToRemove) {
		// Identity, not equals, decides whether the single held listener is the one being removed.
		if((eventListener == eventListenerToRemove) || (eventListener == null)) {
			return null;
		}
		if(eventListener instanceof AbstractListenerMulticaster) {
			((AbstractListenerMulticaster)eventListener).getListenerList().remove(eventListenerToRemove);
			// A multicaster left with one listener stays a multicaster; only an empty one becomes
			// null.
			if(((AbstractListenerMulticaster)eventListener).getListenerList().isEmpty()) {
				return null;
			}
			return eventListener;
		}
		return eventListener;
	}
	
	private final LinkedList getListenerList() {
		return _listener;
	}
	
	protected Iterator getListeners() {
		return _listener.iterator();
	}
	
	private final LinkedList _listener = new LinkedList();	
}
