/*
 * Renders a demander-to-supplier assignment as a fixed-width two-column text table and can print
 * it to standard output. Every overload ends in the list-based formatAssignment. It walks the
 * demanders in list order and asks each one for its assigned supplier, so the supplier list
 * argument is passed along but never read.
 */
package de.daltalia.ki.schedul.representation;

import java.util.ArrayList;
import java.util.Iterator;

public class StandardAssignmentPrinter implements IAssignmentPrinter {
	/* Das Prinzip besteht darin, dass jeder Demander seinen bearbeitenden Supplier kennt.
	 */
	
	public String formatAssignment(IAssignmentProblem thisAssignment) {
		return formatAssignment(thisAssignment.getAllDemandObjects(), thisAssignment.getAllSupplyObjects());
	}

	public String formatAssignment(ArrayList thisDemanders, ArrayList thisSuppliers) {
		String retString = "Assignment:\n";
		ISupplyObject assignedSupplier;		
		IDemandObject selectedDemander;
		String tempString = "";
		for (Iterator it = thisDemanders.iterator(); it.hasNext();) {
			selectedDemander = (IDemandObject) it.next();
			assignedSupplier = selectedDemander.getAssignedObject();
			
			//Tabellenwirtschaft
			tempString = selectedDemander.getName() + "                   ";
			// The name is padded with 19 spaces and then cut to 19 characters, so short names line
			// up and long ones are truncated; e.g. "Mo" becomes "Mo" plus 17 spaces, and a
			// 25-character name loses its last 6.
			tempString = tempString.substring(0,19);
			retString = retString + tempString + "->";
			
			tempString = "";
			// A demander with no supplier gets an all-blank second column rather than a null text.
			if (assignedSupplier != null) {
				tempString = assignedSupplier.getName();
			}
			//Tabellenwirtschaft
			tempString = tempString + "                     ";
			tempString = tempString.substring(0,19);
			retString = retString + tempString + "\n";
		}
		return retString;
	}

	public void printAssignment(IAssignmentProblem thisAssignment) {
		System.out.println(formatAssignment(thisAssignment));
	}

	public void printAssignment(ArrayList thisDemanders, ArrayList thisSuppliers) {
		System.out.println(formatAssignment(thisDemanders, thisSuppliers));
	}

}
