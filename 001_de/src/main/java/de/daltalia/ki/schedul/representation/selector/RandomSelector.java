package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.util.math.RandomHelper;

import java.util.ArrayList;

import junit.framework.Assert;

public class RandomSelector extends AbstractSelector implements ISelector
{
	IAssignmentProblem problem;
	
	//****************************************************************************************
	//Methoden
	//****************************************************************************************
	public String getName()
	{
		return "Random Selector";
	}
	
	/**
	 * Diese Funktion liefert einen Hinweis zur Verwendung des Selektors.
	 */
	public String getVerbalisation()
	{
		return "randomly selects an unassigned demandobject";
	}
	
	/**
	 * Merkt sich das Problem, aus dem ausgewählt wird.
	 */
	public void reset(IAssignmentProblem problem)
	{
		this.problem = problem;
	}
	
	/**
	 * Liefert ein zufälliges noch nicht zugeordnetes Objekt.
	 */
	public IDemandObject select() throws CokeAssignableObjectNotFoundException
	{
		IDemandObject demandObject;
		
		// Asked afresh on every call, so assignments made since the last call are already
		// excluded.
		ArrayList demandObjectList = problem.getUnassignedDemandObjects();

		if (demandObjectList.size() == 0)
			throw new CokeAssignableObjectNotFoundException();


		// The upper bound is exclusive, so with 3 objects num comes from 0 to 2; a single
		// object skips the random call.
		int num = demandObjectList.size() == 1 ? 0 : RandomHelper.getRandomInt(0, demandObjectList.size());
		demandObject = (IDemandObject) demandObjectList.get(num);

		Assert.assertNotNull(demandObject);
		return demandObject;
	}
}
