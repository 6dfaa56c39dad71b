package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;

/**
 * An instance of the assignment problem for CoKe
 */
public interface IAssignmentProblem extends INamed {
	/**
	 * This methode Enables User(er) to Choose from a more specific GUI-Element
	 * (dialog or panel) instead of the very general dialog
	 * "ProblemBrowserDialog".
	 * 
	 * @param problemInstance
	 * @return null, if no specific dialog or panel is available (i.e. null
	 *         indicates, that the standard-dialog should be taken instead)
	 */
	public JPanel getSpecificGUIPanel(IAssignmentProblem problemInstance);

	/**
	 * This method evaluates the overall quality of the assignment as a single
	 * number.
	 */
	public int evaluateOverallQuality();

	/**
	 * This Method evaluates the Quality of the assignment of a Demand Object
	 * For this it return a ViolationOfAnAssignmentElement
	 * 
	 * @param thisDemand
	 * @return Returns a Violation in a giving Demand
	 */
	public ViolationOfAnAssignment evaluateViolation(IDemandObject thisDemand);

	/**
	 * This Method evaluate the Quality of a assignment in form of a Value
	 * 
	 * @param demandObject
	 * @return returns a Value of a Quality of a assignment in a giving
	 *         DemandObject
	 */
	public int evaluateViolationValue(IDemandObject demandObject);

	/**
	 * This method evaluate the Quality of a list with a demand Object in a
	 * simple form of assignment
	 * 
	 * @param demanderList
	 * @return returns a Violation Quality of a giving demand List
	 */
	public int evaluateViolationValue(Collection demanderList);

	/**
	 * This method will return if a Violation of a giving demand Object occur
	 * 
	 * @param thisDemand
	 * @return Return if a Violation of a giving demand Object occur
	 */
	public ViolationOfAnAssignment evaluateViolationWithCache(
			IDemandObject thisDemand);

	/**
	 * Accessor method for the restrictions, that may not be violated.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getActiveRestrictions();

	/**
	 * Accessor method for the demand objects.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllDemandObjects();

	/**
	 * Accessor method for the restrictions.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllRestrictions();

	/**
	 * Accessor method for the supply objects.
	 * 
	 * @return a potentially empty list but never null
	 */
	public ArrayList getAllSupplyObjects();

	/**
	 * @return the name of this problem instance
	 */
	public String getInstanceName();

	/**
	 * The best practice name of this application-element (like "surgery") see
	 * also Named.getName().
	 * 
	 * @return never null (must be nonempty)
	 */
	public java.lang.String getApplicationName();

	/**
	 * Returns the free-text comment attached to the problem.
	 */
	public java.lang.String getComment();

	/**
	 * if there is a unassigned DemandObject Element by this problem .
	 * 
	 * @throws de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound
	 */
	public IDemandObject getOneUnassignedDemandObject()
			throws de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;

	/**
	 * 
	 * @return a list of unassigned demand Object in this problem
	 */
	public ArrayList getUnassignedDemandObjects();

	/**
	 * @return Returns if a unassignedDemandObject exist this Problem
	 */
	public boolean hasUnassignedDemandObjects();

	/**
	 * if a DemandObject is Violated
	 * 
	 * @param demandObject
	 * @return true if the DemandObject is violated
	 */
	public boolean isViolated(IDemandObject demandObject);

	/**
	 * Implementation of the method reset(). Sets all assignments of all demand
	 * -objects to "undefined".
	 */
	public void reset();

	/**
	 * sets list of demand objects.
	 * 
	 * @param demandObjects
	 *            the list to set.
	 */
	public void setDemandObjects(ArrayList demandObjects);

	/**
	 * sets list of supply objects.
	 * 
	 * @param supplyObjects
	 *            the list to set.
	 */
	public void setSupplyObjects(ArrayList supplyObjects);

	/**
	 * 
	 * @return a short describtion of the conflictProblem
	 */
	public String toString();

}
