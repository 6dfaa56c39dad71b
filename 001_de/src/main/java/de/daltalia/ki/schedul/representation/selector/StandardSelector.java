/*
 * Keeps the full list of demand objects from reset. On each select it scans that list from the
 * start and returns the first object that is not yet assigned. reset must run first, and with n
 * objects each select may check up to n of them.
 */
package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.ArrayList;
import java.util.Iterator;

public class StandardSelector extends AbstractSelector implements ISelector
{
	private ArrayList demandObjectList;

	
	//****************************************************************************************
	//Methoden
	//****************************************************************************************
	public String getName()
	{
		return "Standard Selector";
	}
	

	/**
	 * Diese Funktion liefert einen Hinweis zur Verwendung des Selektors.
	 */
	public String getVerbalisation()
	{
		return "select the first unassigned demandobject";
	}

	/**
	 * Übernimmt alle Objekte des Problems.
	 */
	public void reset(IAssignmentProblem problem)
	{
		// Only the list is kept. Assignment state is read later from each object's isAssigned
		// during select.
		demandObjectList = problem.getAllDemandObjects();
	}
	
	/**
	 * Liefert das nächste, zu eliminierende Objekt.
	 */
	public IDemandObject select() throws CokeAssignableObjectNotFoundException
	{
		IDemandObject demandObject = null;
		Iterator it = demandObjectList.iterator();
		
		while (it.hasNext())
		{
			demandObject = (IDemandObject) it.next();
			if (!demandObject.isAssigned())
				return demandObject;
		}
		
		// Reached when the list is empty or every object reports itself assigned.
		throw new CokeAssignableObjectNotFoundException();
	}
}
