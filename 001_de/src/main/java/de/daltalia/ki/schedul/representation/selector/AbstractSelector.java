package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * AbstractSelector stellt das Grundgerüst für Selektoren zur Verfügung. Ein Selektor liefert zu
 * einem gegebenen (schedule-/problem-)Zustand das ausgehend von der Selektionsheuristik beste noch
 * unzugeordnete Objekt.
 */  
abstract public class AbstractSelector implements ISelector
{
	private boolean active = false;
	private ArrayList demandObjectList;
	

	//******************************************************************************
	//Methoden:
	//******************************************************************************
	public boolean isActive()
	{
		return this.active;
	}
	
	public void setActive(boolean newValue)
	{
		this.active = newValue;
	}
	
	/**
	 * Gibt den Namen der Klasse zurück
	 */
	public String getName()
	{
		return this.getClass().getName();
	}
	
	/**
	 * Diese Methode soll den jeweiligen Selektor repräsentieren.
	 */
	public String toString()
	{
		return new StringBuffer("<selector: ").append(getName()).append(">").toString();
	}


	/**
	 * liefert so etwas wie den Prototypen des Objekts.
	 * Es wird ein neues Objekt der Klasse mit demselben Aktiv-Status zurückgegeben.
	 */
	public ISelector cloneSelector()
	{
		try
		{
			// Needs a public no-argument constructor; only the class and the active flag carry
			// over, state set by reset does not.
			ISelector myClone = (ISelector) getClass().newInstance();
			myClone.setActive(isActive());
			
			return myClone;
		}
		catch(Exception e)	  
		{
			// Any instantiation failure ends in a failed assertion, so the null below is reached
			// only if that assertion does not throw.
			Assert.assertTrue(false);
		}
		return null;
	}
	
	/**
	 * Diese Funktion liefer eine Hilfestellung zur Verwendung des
	 * Selektors.
	 */
	public abstract String getVerbalisation();
	
	/**
	 * Must be called before select, since subclasses read the problem or its objects set here.
	 */
	public abstract void reset(IAssignmentProblem problem);
	
	/**
	 * Liefert das nächste zu eliminierende Objekt.
	 */
	public abstract IDemandObject select() throws CokeAssignableObjectNotFoundException;

}
