package de.daltalia.ki.schedul.representation;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoActiveProposalFound;
import de.daltalia.ki.schedul.exceptions.CokeNoActiveSelectorFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.representation.gui.ProblemBrowserPanel;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.util.name.AbstractNamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * Holds one problem instance: the demand and supply lists plus the selectors, proposals,
 * restrictions and conflict evaluators that work on them. The lists are held by reference, so
 * changes made through the getters act on the instance itself.
 */
public abstract class AbstractAssignmentProblem extends AbstractNamed implements
		IAssignmentProblemForPAndE {

	private String comment = "";
	private ViolationCache violationCache = null;
	private ArrayList demandObjects;
	private ArrayList supplyObjects;
	private ArrayList applicationSelectors = new ArrayList();
	private ArrayList applicationProposals = new ArrayList();
	private ArrayList applicationRestrictions = new ArrayList();
	private ArrayList applicationConflictEvaluators = new ArrayList();
	private String applicationName = "no applicationname defined";
	private String instanceName = "unspecified instance";

	/**
	 * Constructor
	 * 
	 * @param localInstanceName
	 * @param demanders
	 * @param suppliers
	 */
	public AbstractAssignmentProblem(String localInstanceName,
			ArrayList demanders, ArrayList suppliers) {
		// save variables
		setInstanceName(localInstanceName);
		// The lists are stored as given, not copied. A null list here makes every method that
		// iterates the demand objects throw.
		setDemandObjects(demanders);
		setSupplyObjects(suppliers);
	}

	/**
	 * Dropping the cache object also discards everything cached so far. Calling enableCaching
	 * afterwards starts with an empty cache.
	 */
	public void disableCaching() {
		violationCache = null;
	}

	/**
	 * Enables the caching of violations
	 */
	public void enableCaching() {
		// A cache that already exists is kept, so calling this twice does not clear stored
		// violations.
		if (this.violationCache == null) {
			this.violationCache = new ViolationCache(this);
		}
	}

	/**
	 * This Method evaluates the whole assignment
	 */
	public int evaluateOverallQuality() {
		// reference of the used object
		int overallQquality = 0;

		// Unassigned and null demand objects add 0. An instance where nothing is assigned
		// therefore scores 0.
		overallQquality = evaluateViolationValue(this.getAllDemandObjects());
		return overallQquality;
	}

	/**
	 * This Method evaluates the Quality of the assignment of a Demand Object
	 * For this it return a ViolationOfAnAssignmentElement
	 * 
	 * @param thisDemand
	 * @return Returns a Violation in a giving Demand
	 */
	public ViolationOfAnAssignment evaluateViolation(IDemandObject thisDemand) {
		// reference of the used object
		IRestriction thisRestriction = null;
		// Only restrictions that are active at call time are tested. Toggling a restriction
		// changes the result without touching the cache.
		Iterator it;
		it = getActiveRestrictions().iterator();
		IViolation elementaryViolation;
		ViolationOfAnAssignment composedViolation = new ViolationOfAnAssignment();

		while (it.hasNext()) {
			// mark current element
			thisRestriction = (IRestriction) it.next();
			// test
			elementaryViolation = thisRestriction.test(this, thisDemand);
			// A restriction that returns null is treated as not violated and adds nothing to the
			// composed violation.
			if (elementaryViolation != null) {
				composedViolation.addViolation(elementaryViolation);
			}
		}

		// Every fresh evaluation refreshes the cache entry for this demand while caching is on.
		// evaluateViolationWithCache therefore also fills the cache on a miss.
		if (this.violationCache != null) {
			violationCache.doCache(thisDemand, composedViolation);
		}
		return composedViolation;
	}

	/**
	 * This Method evaluate the Quality of a assignment in form of a Value
	 * 
	 * @param demandObject
	 * @return returns a Value of a Quality of a assignment in a giving
	 *         DemandObject
	 */
	public int evaluateViolationValue(IDemandObject demandObject) {
		// Unassigned demands are never tested and count as quality 0.
		if ((demandObject == null) || (!demandObject.isAssigned())) {
			return 0;
		}
		IViolation violation = evaluateViolation(demandObject);
		return violation.getValue();
	}

	/**
	 * This method evaluate the Quality of a list with a demand Object in a
	 * simple form of assignment
	 * 
	 * @param demanderList
	 * @return returns a Violation Quality of a giving demand List
	 */
	public int evaluateViolationValue(Collection demanderList) {
		// reference of the used object
		Iterator it = demanderList.iterator();

		// The values are summed in plain int arithmetic. For example, values 4, 0 and 16 give 20.
		int quality = 0;
		while (it.hasNext()) {
			quality = quality
					+ evaluateViolationValue((IDemandObject) (it.next()));
		}
		return quality;
	}

	/**
	 * This method will return if a Violation of a giving demand Object occur
	 * 
	 * @param thisDemand
	 * @return Return if a Violation of a giving demand Object occur
	 */
	public ViolationOfAnAssignment evaluateViolationWithCache(
			IDemandObject thisDemand) {
		// reference of the used object
		if (this.violationCache == null) {
			return evaluateViolation(thisDemand);
		}
		// A cached entry is returned as stored. It is not checked against later assignment changes
		// or restriction toggles.
		ViolationOfAnAssignment cachedValue = violationCache
				.getCacheValue(thisDemand);

		if (cachedValue == null) {
			return evaluateViolation(thisDemand);
		}
		return cachedValue;
	}

	/**
	 * 
	 * @return Return the ConflictEvaluator which was activ
	 */
	public ArrayList getActiveConflictEvaluators() {
		// reference of the used object
		Iterator it;
		// A new list is built on each call, so callers may modify it without affecting the
		// problem.
		ArrayList activeConflictEvaluators = new ArrayList();
		it = getAllConflictEvaluators().iterator();
		IConflictEvaluator currentCononflictEvaluaror = null;
		while (it.hasNext()) {
			// mark current Element
			currentCononflictEvaluaror = (IConflictEvaluator) it.next();
			// check if this Evaluator was active
			if (currentCononflictEvaluaror.isActive()) {
				// append current element to list
				activeConflictEvaluators.add(currentCononflictEvaluaror);
			}
		}
		return activeConflictEvaluators;
	}

	/**
	 * 
	 * @return Returns the Set Proposal of a giving Assigment Problem
	 */
	public IProposal getActiveProposal() throws CokeNoActiveProposalFound {
		// reference of the used object
		IProposal thisProposal;
		// reference of the used object
		Iterator it;
		// The first active proposal in list order wins; any later active ones are ignored.
		it = getAllProposals().iterator();

		while (it.hasNext()) {
			// mark current element
			thisProposal = (IProposal) it.next();
			// check if an active was found
			if (thisProposal.isActive()) {
				// return this element
				return thisProposal;
			}
		}
		// no active proposal was found - throw exception
		throw new CokeNoActiveProposalFound("No Active Proposal found");
	}

	/**
	 * Returns a new list of the active restrictions in list order. An empty restriction list gives
	 * an empty result.
	 */
	public ArrayList getActiveRestrictions() {
		// reference of the used object
		IRestriction currectRestriction;
		// reference of the used object
		Iterator it;
		ArrayList activeRestrictions = new ArrayList();

		it = getAllRestrictions().iterator();
		currectRestriction = null;

		while (it.hasNext()) {
			// mark current Element
			currectRestriction = (IRestriction) it.next();
			if (currectRestriction.isActive()) {
				// append current Element to the list
				activeRestrictions.add(currectRestriction);
			}
		}
		return activeRestrictions;
	}

	/**
	 * 
	 * @return Returns the Selector which is activ
	 */
	public ISelector getActiveSelector() throws CokeNoActiveSelectorFound {
		// reference of the used object
		ISelector thisSelector;

		Iterator it;
		// The first active selector in list order wins.
		it = getAllSelectors().iterator();

		while (it.hasNext()) {
			// mark current element
			thisSelector = (ISelector) it.next();
			// check for an active Selector
			if (thisSelector.isActive()) {
				// return current element
				return thisSelector;
			}
		}
		// No active Selector found - throw exception
		throw new CokeNoActiveSelectorFound("No Active Selector found");
	}

	public String getComment() {
		return comment;
	}

	/**
	 * This method return a unassigned Demand Object Element
	 * 
	 * @throws CokeNoSuitableObjectFound
	 */
	public IDemandObject getOneUnassignedDemandObject()
			throws de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound {
		// reference of the used object
		Iterator it;
		IDemandObject demandObject = null;

		it = this.getAllDemandObjects().iterator();

		while (it.hasNext()) {
			demandObject = (IDemandObject) it.next();
			if (!demandObject.isAssigned()) {
				return demandObject;
			}
		}

		// Thrown when every demand object is assigned, and also when the list is empty.
		throw new CokeNoSuitableObjectFound();
	}

	/**
	 * 
	 * @return a list of all unassigned Demand Objects
	 */
	public ArrayList getUnassignedDemandObjects() {
		// reference of the used object
		Iterator it;
		IDemandObject demandObject = null;
		ArrayList unassignedObjects = new ArrayList();

		it = this.getAllDemandObjects().iterator();

		while (it.hasNext()) {
			demandObject = (IDemandObject) it.next();
			if (!demandObject.isAssigned()) {
				unassignedObjects.add(demandObject);
			}
		}
		return unassignedObjects;
	}

	/**
	 * @return Returns if a unassignedDemandObject exist this problem
	 */
	public boolean hasUnassignedDemandObjects() {

		// The exception doubles as the "none left" signal. Only the first unassigned object is
		// looked for.
		try {
			this.getOneUnassignedDemandObject();
		} catch (CokeNoSuitableObjectFound e) {
			return false;
		}
		return true;
	}

	/**
	 * return if an demand Object is violated
	 * 
	 * @param demandObject
	 * @return true if the demand Object is violated
	 */
	public boolean isViolated(IDemandObject demandObject) {
		// reference of the used object
		if (evaluateViolation(demandObject).getValue() == 0) {
			// no violation
			return false;
		} else {
			// violated
			return true;
		}
	}

	/**
	 * This method will reset a Assignment of a giving assignment Problem
	 */
	public void reset() {
		// reference of the used object
		Iterator it = null;
		// reference of the used object
		IDemandObject thisDemand;

		// Null entries in the demand list are skipped here, but most other methods here do not
		// skip them.
		it = getAllDemandObjects().iterator();

		// unassign every DemandObject
		while (it.hasNext()) {
			// mark current Element

			thisDemand = (IDemandObject) it.next();
			// check mark element
			if (thisDemand != null) {
				// unassign current element
				thisDemand.unassign();
			}
		}
		// reset every Selector
		it = this.getAllSelectors().iterator();

		// Selectors are reset only after all demands are unassigned, so each selector sees the
		// cleared state.
		while (it.hasNext()) {
			// mark current element
			ISelector ele = (ISelector) it.next();
			// reset current
			ele.reset(this);
		}
	}

	public void setComment(String newComment) {
		this.comment = newComment;
	}

	/**
	 * 
	 * @return a short describtion of the conflictProblem
	 */
	public String toString() {
		// result String
		String retString = getInstanceName() + "\n";
		retString += "  applicationConflictEvaluators : "
				+ getAllConflictEvaluators() + "\n";
		retString += "  applicationRestrictions : " + getAllRestrictions()
				+ "\n";
		retString += "  applicationSelectors : " + getAllSelectors() + "\n";
		retString += "  applicationProposals : " + getAllProposals() + "\n";

		return retString;
	}

	/**
	 * The method tests different statements abount the assignmentProblem
	 * 
	 * @return true if a problem have a proposal and a selector and a conflict
	 *         evaluator by all restrictions
	 */
	public boolean testPlausibility() {
		// Both getters either return an object or throw, so the exception path decides the result
		// in the first two checks.
		try {

			if (this.getActiveProposal() == null) {
				// this proposal in problem isn't exist
				return false;
			}

			else if (this.getActiveSelector() == null) {
				// this selector in problem isn't exist
				return false;
			}

			// Every restriction must have a conflict evaluator, including inactive ones.
			Iterator it = getAllRestrictions().iterator();

			while (it.hasNext()) {

				if (((IRestriction) it.next()).getConflictEvaluator() == null) {
					// conflictevaluator isn't exist
					return false;
				}
			}
		} catch (CokeException e) {
			// no active proposal or selector exists
			return false;
		}
		// problem existing
		return true;
	}

	/**
	 * This methode returns a specific GUI-Pannel which is associated to the
	 * concrete class.
	 * 
	 * @param problemInstance
	 *            the problemInstance for which the panel should be generated.
	 * @return the JPanel
	 */
	public JPanel getSpecificGUIPanel(IAssignmentProblem problemInstance) {
		// The returned panel shows the problemInstance argument, not necessarily this object.
		ProblemBrowserPanel standardPanel = new ProblemBrowserPanel();
		standardPanel.setAssignmentProblem(problemInstance);
		// and return it
		return standardPanel;

	}

	public ArrayList getAllConflictEvaluators() {
		return this.applicationConflictEvaluators;
	}

	public ArrayList getAllDemandObjects() {
		return demandObjects;
	}

	public ArrayList getAllProposals() {
		return this.applicationProposals;
	}

	public ArrayList getAllRestrictions() {
		return this.applicationRestrictions;
	}

	public ArrayList getAllSelectors() {
		return this.applicationSelectors;
	}

	public ArrayList getAllSupplyObjects() {
		return supplyObjects;
	}

	/**
	 * @return Returns the applicationName.
	 */
	public String getApplicationName() {
		return applicationName;
	}

	public void setDemandObjects(ArrayList demanders) {
		demandObjects = demanders;
	}

	public void setInstanceName(String newInstanceName) {
		instanceName = newInstanceName;
	}

	public void setSupplyObjects(ArrayList suppliers) {
		supplyObjects = suppliers;
	}

	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * The name exposed through the named interface is the application name, not the instance name.
	 */
	public String getName() {
		return getApplicationName();
	}

	/**
	 * @param applicationName
	 *            The applicationName to set.
	 */
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	/**
	 * @param applicationConflictEvaluators
	 *            The applicationConflictEvaluators to set.
	 */
	public void setApplicationConflictEvaluators(
			ArrayList applicationConflictEvaluators) {
		this.applicationConflictEvaluators = applicationConflictEvaluators;
	}

	/**
	 * @param applicationProposals
	 *            The applicationProposals to set.
	 */
	public void setApplicationProposals(ArrayList applicationProposals) {
		this.applicationProposals = applicationProposals;
	}

	/**
	 * @param applicationRestrictions
	 *            The applicationRestrictions to set.
	 */
	public void setApplicationRestrictions(ArrayList applicationRestrictions) {
		this.applicationRestrictions = applicationRestrictions;
	}

	/**
	 * @param applicationSelectors
	 *            The applicationSelectors to set.
	 */
	public void setApplicationSelectors(ArrayList applicationSelectors) {
		this.applicationSelectors = applicationSelectors;
	}

	/**
	 * Convenience method to add an element to the field
	 * "applicationSelectors"
	 * 
	 * @param selector
	 */
	public void addApplicationSelector(ISelector selector) {
		// This adds to whatever list is current, including one passed in through
		// setApplicationSelectors.
		this.applicationSelectors.add(selector);
	}

}
