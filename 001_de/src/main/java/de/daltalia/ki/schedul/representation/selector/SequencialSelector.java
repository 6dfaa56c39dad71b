/*
 * Picks the first entry of the problem's unassigned demand objects, so the result follows whatever
 * order the problem gives that list. reset must be called before select, because select reads the
 * problem stored there.
 */
package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

import java.util.ArrayList;

import junit.framework.Assert;

public class SequencialSelector extends AbstractSelector implements ISelector
{
	IAssignmentProblem problem;
	
	//****************************************************************************************
	//Methoden
	//****************************************************************************************
	public String getName()
	{
		return "Sequencial Selector";
	}
	
	/**
	 * Diese Funktion liefert einen Hinweis zur Verwendung des Selektors.
	 */
	public String getVerbalisation()
	{
		return "selects next unassigned demandobject";
	}
	
	/**
	 * Merkt sich das Problem, aus dem ausgewählt wird.
	 */
	public void reset(IAssignmentProblem problem)
	{
		this.problem = problem;
	}
	
	/**
	 * Liefert das erste noch nicht zugeordnete Objekt.
	 */
	public IDemandObject select() throws CokeAssignableObjectNotFoundException
	{
		IDemandObject demandObject;
		
		// The list is fetched again on every call, so the choice reflects the problem's current
		// state rather than a snapshot taken at reset.
		ArrayList demandObjectList = problem.getUnassignedDemandObjects();

		// An empty list means nothing is left to assign. Callers get the exception instead of
		// null.
		if (demandObjectList.size() == 0)
			throw new CokeAssignableObjectNotFoundException();

		demandObject = (IDemandObject) demandObjectList.get(0);

		Assert.assertNotNull(demandObject);
		return demandObject;
	}
}
