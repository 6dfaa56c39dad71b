/*
 * Gives named objects a copy operation that builds a fresh instance of the runtime class and then
 * lets subclasses fill it in through copyInto. A mapping from originals to copies, if given, is
 * consulted first, so an object already present as a key yields its mapped copy instead of a new
 * one.
 */
package de.daltalia.ki.util.copy;

import de.daltalia.ki.util.name.AbstractNamed;
import de.daltalia.ki.util.name.INamed;

import java.util.Map;

public abstract class AbstractCopyable extends AbstractNamed implements ICopyable {
	@Override
	public ICopyable copy(Map objectMapping) {
		if((objectMapping != null) && objectMapping.containsKey(this)) {
			return (ICopyable)objectMapping.get(this);
		}
		final ICopyable newObject = createInstance(objectMapping);
		// A subclass may override createInstance to return itself, marking the object as shared
		// rather than copied; copyInto is then skipped.
		if(newObject == this) {//createInstance() returns this
			return this;
		}
		copyInto(newObject, objectMapping);
		return newObject;
	}

	public void copyInto(Object intoObject, Map objectMapping) {}
	
	public static String createCopyNameOf(INamed namedObject) {
		return createCopyNameOf(namedObject.getName());
	}
	
	public static String createCopyNameOf(String name) {
		// For example the name Foo gives "Copy of Foo".
		return new StringBuffer("Copy of ").append(name).toString();
	}
	
	protected ICopyable createInstance(Map objectMapping) {
		try {
			// Requires an accessible no-argument constructor on the runtime class; otherwise the
			// reflection failure surfaces as a RuntimeException.
			return (ICopyable)(getClass().newInstance());			
		}
		catch (InstantiationException exception) {
			throw new RuntimeException(exception);
		}
		catch (IllegalAccessException exception) {
			throw new RuntimeException(exception);
		}
	}	
}
