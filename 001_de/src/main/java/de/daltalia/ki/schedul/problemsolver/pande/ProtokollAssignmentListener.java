/*
 * Logs solver events to standard output: selections, assignments, found optimisations with their
 * verbal form and total value, local search reports, and why a search ended without improvement.
 */
package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

public class ProtokollAssignmentListener implements IPAndEAssignmentListener
{
	public void notifyAssignment(IDemandObject thisDemander, ISupplyObject thisSupplier)
	{
		System.out.println( new StringBuffer("Assignment: ").append( thisDemander.getName() ).append(" -> ").append( thisSupplier.getName() ).toString());
	}

	public void notifyLocalOptReport(String report)
	{
		System.out.print(report);
	}

	public void notifyOptimisationFound(ISolutionStateChange stateCange)
	{
		System.out.println("Optimisation: Better state found!");
		System.out.println(new StringBuffer("Statechange:").append(stateCange.verbalize()).append("(gesamt:").append(stateCange.getEvaluationValue()).append(")").toString());
	}

	/**
	 * Progress events are ignored, so the frequent progress calls during local search print
	 * nothing.
	 */
	public void notifyProgress(int estimatedPercent)
	{
	}

	public void notifyProgressOfOptimisation(int minimumPercent)
	{
	}

	public void notifySearchSpaceExhausted()
	{
		System.out.println("Optimisation: No better state found! Search Space exhausted.");
	}

	public void notifySelect(IDemandObject demandObject){
		// A null selection, which solveStep passes when nothing is left, prints nothing.
		if (demandObject!=null){
			System.out.println(new StringBuffer("\nSelect: ").append( demandObject.getName()).toString());
		}
	}
	
	public void notifyTimelimitReached()
	{
		System.out.println("Optimisation: No better state found! Timelimit reached.");
	}
}
