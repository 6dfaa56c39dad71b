package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.problemsolver.gui.IAssignmentControler;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;

/**
 * Diese Interface beschreibt die, allen Panels und Frames, die in der Lage sind einen Zuordnungsproblem 
 * darzustellen, gemeinsame Methoden.
 */

public interface IProblemVisualisator {

	/**
	 * Gives the visualiser the controller it works with.
	 */
	public void setAssignmentControler (IAssignmentControler pAssignmentControler);
	/**
	 * Zuordnungsproblem mit dem reagiert werden muss.
	 * @param pAssignmentProblem Das zu Visoasiserende Problem.
	 */
	public void setAssignmentProblem (IAssignmentProblem pAssignmentProblem);
	
	/**
	 * Hiermit kann simuliert werden, dass ein Anforderer ausgewählt wurde.
	 * @param demandObject Der Anforderer.
	 */
	public void simulateSelect (IDemandObject demandObject);
	
}
