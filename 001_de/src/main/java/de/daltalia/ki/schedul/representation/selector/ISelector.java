package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

/**
 * Schnittstelle eines Selkektors.
 */  

public interface ISelector 
{
	/**
	 * Returns a fresh selector of the same class with the same active flag, not a copy of its
	 * state.
	 */
	public ISelector cloneSelector(); // liefert so etwas wie ein clone des Objects
	public String getName();
	public boolean isActive();
	public void setActive(boolean newValue);
	
	/**
	 * Binds the selector to a problem; select depends on it.
	 */
	public void reset(IAssignmentProblem problem);

	/**
	 * Diese Funktion liefert einen Hinweis zur Verwendung des Selektors.
	 */
	public String getVerbalisation();
	
	/**
	 * Liefert das nächste, zu eliminierende Objekt.
	 */
	public IDemandObject select() throws CokeAssignableObjectNotFoundException;
	public String toString();
}
