/*
 * Specializes the listener-combining base for Swing change listeners: static add and remove keep a
 * ChangeListener field up to date, and the private factory is how the base creates a new instance
 * when a second listener arrives. Each event is passed on to every held listener.
 */
package de.daltalia.ki.util.event;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class StateChangeMulticaster extends AbstractListenerMulticaster implements ChangeListener {
	/**
	 * Private, so instances come only from the factory below.
	 */
	private StateChangeMulticaster() {
		super();
	}

	@Override
	public void stateChanged(ChangeEvent changeEvent) {
		for(Iterator it = CollectionsHelper.asLinkedList(getListeners()).iterator(); it.hasNext();) {
			ChangeListener element = (ChangeListener)it.next();
			element.stateChanged(changeEvent);
		}
	}
	
	public static final ChangeListener add(ChangeListener changeListener, ChangeListener changeListenerToAdd) {
		return (ChangeListener)add(changeListener, changeListenerToAdd, _listenerMulticasterFactory);
	}
	
	public static final ChangeListener remove(ChangeListener changeListener, ChangeListener changeListenerToRemove) {
		// The cast holds because removal returns null, the listener passed in, or this
		// multicaster.
		return (ChangeListener)AbstractListenerMulticaster.remove(changeListener, changeListenerToRemove);
	}
	
	private static final ListenerMulticasterFactory _listenerMulticasterFactory = new ListenerMulticasterFactory() {
		public AbstractListenerMulticaster createAbstractListenerMulticaster() {
			return new StateChangeMulticaster();
		}
		
		@Override
		public Object createObject() {
			return createAbstractListenerMulticaster();
		}
		
		@Override
		public String getName() {
			return "StateChangeMulticasterFactory";
		}
	};
}
