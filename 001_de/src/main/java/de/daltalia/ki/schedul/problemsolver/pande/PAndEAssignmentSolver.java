/*
 * Solves an assignment problem greedily. Each round picks a demand object through the selector,
 * gets candidate suppliers from the proposal and assigns one. When that assignment violates
 * restrictions, it runs a time-boxed beam search that moves disturbing demanders to lower the
 * violation total. solveStep drives one round, and assignAll and assignRest repeat it until stop()
 * sets the shared stopFlag or a CokeException escapes. The local search builds composed state
 * changes from the current state and drops those the cycle tester rejects; it then applies the
 * best fully placed state. setPAndEAssignmentProblem installs the proposal, selector and
 * restriction list taken from the problem.
 */
package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoActiveProposalFound;
import de.daltalia.ki.schedul.exceptions.CokeNoAssignmentFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.exceptions.CokeProblemsolverNotSuitableException;
import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.problemsolver.AbstractProblemSolver;
import de.daltalia.ki.schedul.problemsolver.ComposedSolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.CycleTesterHeuristic;
import de.daltalia.ki.schedul.problemsolver.ElementarySolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolverWithLocalOptimisation;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.NoSolutionStateChange;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE;
import de.daltalia.ki.schedul.representation.IConflictEvaluator;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.IRestriction;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.StandardProposal;
import de.daltalia.ki.schedul.representation.ViolationOfARestriction;
import de.daltalia.ki.schedul.representation.ViolationOfAnAssignment;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.StandardSelector;
import de.daltalia.ki.schedul.time.ScheduleTimer;
import de.daltalia.ki.schedul.util.BeamSearchStateList;
import de.daltalia.ki.util.collection.CollectionsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import junit.framework.Assert;

public class PAndEAssignmentSolver
	extends AbstractProblemSolver
	implements IBasicProblemSolverWithLocalOptimisation
{
	/**
	 * Defaults used until a problem is set; setPAndEAssignmentProblem replaces them with the
	 * problem's active proposal, selector and restrictions.
	 */
	private IProposal problemProposal = new StandardProposal();
	private ISelector problemSelector = new StandardSelector();
	private ArrayList problemRestrictions = new ArrayList();
	private LocalOptimisationLogger localOptimisationLogger = null;
	/**
	 * Shared between assignRest, optimizeLocally and generateNeighbourStates; stop() sets it and
	 * each of their loops checks it, so a stop request also cuts short a running local search.
	 */
	private boolean stopFlag = false;
	/**
	 * Number of demanders still unassigned when the problem was set; the progress percentage in
	 * solveStep divides by it.
	 */
	private int totalNumberOfDemanders;
	private int currentNumberOfAssignedDemanders = 0;
	/**
	 * Time budget handed to a new ScheduleTimer on each public optimizeLocally call.
	 */
	private int secondsForLocalOptimisation =20;

	
	
	public PAndEAssignmentSolver( IAssignmentProblemForPAndE param )
	{
		super();
		register(param);
	}

	public void activateRestriction(java.lang.String restrictionName)
	{
		activateRestriction(restrictionName, true);
	}

	/**
	 * Switches only the first restriction whose fully qualified class name or getName equals
	 * restrictionName; later matches stay untouched. Reaching the end without a match calls
	 * Assert.fail, which throws an AssertionFailedError.
	 */
	public void activateRestriction(java.lang.String restrictionName, boolean onP)
	{
		Iterator it = problemRestrictions.iterator();
		IRestriction restr;
		while (true)
		{
			if(!it.hasNext()){
				Assert.fail( new StringBuffer("PAndEAssignmentSolver.activateRestriction(): Restriction ").append(restrictionName).append(" not found!").toString() );
				break;
			}
			restr = (IRestriction)it.next();
			if ( restr.getClass().getName().equals( restrictionName ) || restr.getName().equals( restrictionName ))
			{
				restr.setActive( onP );
				break;
			}
		}
	}

	/**
	 * Plain listeners are wrapped in PAndEAssignmentListenerWrapper so that what reaches
	 * super.addListener is of the PAndE listener type, which getPAndEAssignmentListener casts to.
	 */
	public void addListener(IAssignmentListener thisListener)
	{
		if (thisListener instanceof IPAndEAssignmentListener)
			addListener((IPAndEAssignmentListener)thisListener);
		else
			addListener(new PAndEAssignmentListenerWrapper(thisListener));
	}

	public void addListener(IPAndEAssignmentListener thisListener)
	{
		super.addListener(thisListener);
	}

	public void assignAll()
	{
		// Resets the problem, the selector and the assigned counter first, so assignRest starts
		// again from the reset state.
		reset();
		assignRest();
	}

	public void assignRest()
	{
		stopFlag = false;
		try
		{
			// The boolean result of solveStep is not used, so the loop ends only when stop() sets
			// the flag or solveStep throws a CokeException.
			while (!stopFlag)
			{
				solveStep();
			}
		}
		catch (CokeException e)
		{
			// Only CokeNoAssignmentFound is reported, through Assert.fail; any other CokeException
			// ends the loop silently.
			if (e instanceof CokeNoAssignmentFound)
			{
				Assert.fail( new StringBuffer("Stopped Problemsolving: No Assignment found.").append(e.getMessage()).toString() );
			}
		}
		// Cleared again so a stop request does not carry over into a later run.
		stopFlag = false;
	}

	private boolean cycleTest(ISolutionStateChange state)
	{
		return CycleTesterHeuristic.getInstance().cycleTest(state);
	}
	
	/**
	 * For each violated restriction that has a conflict evaluator, adds the demanders it reports
	 * as disturbing thisDemand, then removes duplicates. A demander whose violation value is zero
	 * gets an empty list.
	 */
	public LinkedList evaluateDisturbers(IDemandObject thisDemand)
	{
		
		ViolationOfAnAssignment violation = evaluateViolation(thisDemand);
		
		if ( violation.getValue() == 0 ) return new LinkedList();		//demander is not disturbed
		
		LinkedList retList = new LinkedList();
		Iterator violationIterator = violation.getViolations().iterator();
		while (violationIterator.hasNext())
		{
			ViolationOfARestriction nextViolation = (ViolationOfARestriction)violationIterator.next();
			IRestriction restriction = nextViolation.getThisRestriction();
			
			//Determine the demanders, that disturb the given demander.
			//Only restrictions with a conflict evaluator contribute disturbers.
			IConflictEvaluator conflictEvaluator = restriction.getConflictEvaluator();
			if(conflictEvaluator!=null){
				retList.addAll(conflictEvaluator.getDisturber(getAssignmentProblem(),restriction,thisDemand));
			}
		}
		
		LinkedList transformedList = new LinkedList(); 
		CollectionsHelper.iteratorToList(CollectionsHelper.removeDuplicates(retList.iterator()),transformedList);
		
		return transformedList;
	}

	/**
	 * Generate the successor states for the current state.
	 * If there are no more proposals for the finally-situated demander, then
	 * try to redistribute demanders. The successor states are the results of
	 * the redistribution.
	 * @param currentState state for which the successor states should be computed
	 * @return list of the successor states. Maybe empty
	 * @throws CokeStateChangeInconsistency
	 */
	private LinkedList generateNeighbourStates(ISolutionStateChange currentState)
		throws CokeStateChangeInconsistency
	{
		LinkedList retlist = new LinkedList();
				
		//Are there any demanders waiting for allocation, we try to find a supplier for them first.
		//(A demand object can be "retreated", the agent redistributed before it.)
		Iterator retreatedDemanders = currentState.getRetreatedDemanders().iterator();
		
		// States deeper than step level 12 get no successors, which bounds each chain of moves;
		// this return comes before apply, so no unapply is needed.
		if (currentState.getStepLevel()>12){
			return retlist;
		}
		
		// Applied so that proposals, violation values and disturbers are computed against this
		// state; unapply below puts the problem back before returning.
		currentState.apply();
		// Only the first retreated demander is re-placed, one successor per proposed supplier.
		// Without retreated demanders, each disturber of the last demander is instead taken away
		// from its current supplier.
		if (retreatedDemanders.hasNext())
		{
			IDemandObject retreatedDemander = (IDemandObject)retreatedDemanders.next();												
			Iterator proposedSupplies = propose( retreatedDemander ).iterator();
			
			// stop generating states once the solver was asked to stop
			while (proposedSupplies.hasNext() && !stopFlag)
			{
				retlist.add( generateSingleNeighbourState(currentState, retreatedDemander, null, (ISupplyObject)proposedSupplies.next()) );
			}
		}
		else
		{
			IDemandObject lastAssigned = currentState.getLastDemander();
			Iterator disturbingDemanders = evaluateDisturbers(lastAssigned).iterator();					
			
			// stop generating states once the solver was asked to stop
			while (disturbingDemanders.hasNext() && !stopFlag)
			{
				IDemandObject selectedDisturber = (IDemandObject)disturbingDemanders.next();				
				// supplierTo is null, so this change only retreats the disturber, and
				// evaluateViolationDifference counts its violations as a gain.
				retlist.add( generateSingleNeighbourState(currentState, selectedDisturber, selectedDisturber.getAssignedObject(), null));
			}						
		}				
		currentState.unapply();
		return removeStateChangesWithCycles( retlist ); //remove those states, that contain cycles
	}

	/**
	 * Generate one successor state of the current state.
	 * @param previousState current state for which the successor state should be computed
	 * @param demanderToMove demander that will be assigned to a supplier or retreated 
	 * @param supplierFrom if successor state contains another assignment of demanderToMove, this is the old supplier
	 * @param supplierTo the new supplier for demanderToMove
	 * @return the newly generated successor state
	 * @throws CokeStateChangeInconsistency
	 */
	private ComposedSolutionStateChange generateSingleNeighbourState(ISolutionStateChange previousState, IDemandObject demanderToMove, ISupplyObject supplierFrom, ISupplyObject supplierTo)
		throws CokeStateChangeInconsistency
	{													
		ElementarySolutionStateChange newChange = new ElementarySolutionStateChange( demanderToMove, supplierFrom, supplierTo );
		// Evaluated while the previous state is still applied, so the difference refers to that
		// state.
		newChange.setEvaluationValue(evaluateViolationDifference(newChange));
		
		ComposedSolutionStateChange composedChange = new ComposedSolutionStateChange( previousState, newChange );
		// Values add up along the chain: a previous total of 3 plus a change of -2 gives 1.
		composedChange.setEvaluationValue( previousState.getEvaluationValue() + newChange.getEvaluationValue() );
		return composedChange;
	}	

	/**
	 * For an assignment, the change is applied only long enough to read the moved demander's
	 * violation value and then undone, so the problem is left as found. For a retreat, the
	 * demander's current violation value is negated, e.g. 4 becomes -4.
	 */
	private int evaluateViolationDifference(ElementarySolutionStateChange newChange)
		throws CokeStateChangeInconsistency
	{
		int evaluationDifference = 0;
		if (newChange.isAssignment()) {
			newChange.apply();
			
			// evaluate the violations of the moved demander with the new assignment applied
			evaluationDifference = evaluateViolationValue(newChange.getLastDemander());
			
			newChange.unapply();
		} else {
			// when only unassigned, the total evaluation gets better,
			// so we subtract the number of violations of the last object
			evaluationDifference = -1*evaluateViolationValue(newChange.getLastDemander());
		}
		
		return evaluationDifference;
	}

	private IPAndEAssignmentListener getPAndEAssignmentListener()
	{
		return (IPAndEAssignmentListener)getAssignmentListener();
	}

	public int getSecondsForLocalOptimisation()
	{
		return secondsForLocalOptimisation;
	}

	private boolean isViolated(IDemandObject demand)
	{
		return getAssignmentProblem().isViolated(demand);
	}

	/**
	 * Runs a local search for each demand object that is violated when it is reached; an earlier
	 * search can change assignments of demanders checked later. Any exception ends the sweep with
	 * Assert.fail.
	 */
	public void optimizeGlobally()
	{
		Iterator it = getAssignmentProblem().getAllDemandObjects().iterator();
		try
		{
			while (it.hasNext())
			{
				IDemandObject demandObject = (IDemandObject)it.next();
				if(isViolated(demandObject))
					optimizeLocally(demandObject);
			}
		}
		catch (Exception e)
		{
			Assert.fail();
		}
	}

	public void optimizeLocally(IDemandObject firstDemander) throws CokeStateChangeInconsistency
	{
		optimizeLocally(firstDemander, new ScheduleTimer(secondsForLocalOptimisation));
	}

	/**
	 * Beam search from firstDemander, bounded by thisTimer, the stop flag and the depth cap in
	 * generateNeighbourStates.
	 */
	private void optimizeLocally(IDemandObject firstDemander, ScheduleTimer thisTimer) throws CokeStateChangeInconsistency
	{
		BeamSearchStateList stateList = new BeamSearchStateList();
		this.localOptimisationLogger = new LocalOptimisationLogger();
		
		thisTimer.start();
		// The start state has value 0, so only a reached state with a negative total, a net drop
		// in violations, can replace it.
		ISolutionStateChange bestState = new NoSolutionStateChange( firstDemander, 0 );
		stateList.add(bestState);
		
		while ((!stateList.isEmpty()) && (!thisTimer.isFinished()) && (!stopFlag))
		{
			ISolutionStateChange currentState = (ISolutionStateChange)stateList.pop();
			Iterator neighbours = generateNeighbourStates(currentState).iterator();
			while (neighbours.hasNext() && !stopFlag)
			{
				ISolutionStateChange nextState = (ISolutionStateChange)neighbours.next();
				
				// States still holding retreated demanders leave someone unassigned; they are
				// explored further but never chosen as best. On a tie the earlier best is kept.
				if (nextState.getRetreatedDemanders().isEmpty()) {
					if (nextState.getEvaluationValue() < bestState.getEvaluationValue()) {
						bestState = nextState;
					}
				}
				localOptimisationLogger.logMaxChangeLevel(nextState);
				
				if (getAssignmentListener() != null)
					getAssignmentListener().notifyProgressOfOptimisation(thisTimer.getPercentOfRuntime());
				stateList.add(nextState);
			}
		}
	
		localOptimisationLogger.logActualChangeLevel(bestState);
		// With no improvement, an empty state list means the search space was used up. Otherwise
		// the time limit or a stop request ended the search, and both are reported as time limit
		// reached.
		if (bestState instanceof NoSolutionStateChange)
		{
			if (stateList.isEmpty())
			{
				if (getPAndEAssignmentListener() != null)
					getPAndEAssignmentListener().notifySearchSpaceExhausted();
			}
			else
			{
				if (getPAndEAssignmentListener() != null)
					getPAndEAssignmentListener().notifyTimelimitReached();
			}
		}
		else
		{
			if (getPAndEAssignmentListener() != null)
				getPAndEAssignmentListener().notifyOptimisationFound(bestState);
		}
		if (getPAndEAssignmentListener() != null)
			getPAndEAssignmentListener().notifyLocalOptReport(localOptimisationLogger.getInfo());
		
		try
		{
			// The chosen state, or the start state when nothing better was found, is applied to
			// the problem.
			bestState.apply();
		}
		catch (CokeStateChangeInconsistency e)
		{
			Assert.fail("PAndEAssignmentSolver:optimizeLocally(): Strange...i could't change the state as wished.");
		}
	}

	private ArrayList propose(IDemandObject thisDemander)
	{
		ArrayList retList = problemProposal.makeProposal(thisDemander, getAssignmentProblem());
		return retList;
	}

	/**
	 * Keeps the input order and logs each state the cycle tester rejects; the null check only
	 * guards logging when no logger has been created yet.
	 */
	private LinkedList removeStateChangesWithCycles(LinkedList stateChangeList)
	{
		LinkedList retList = new LinkedList();
		Iterator it = stateChangeList.iterator();
		while (it.hasNext())
		{
			ISolutionStateChange stateChange = (ISolutionStateChange)it.next();
			if (cycleTest(stateChange))
			{
				if (localOptimisationLogger !=null)
					localOptimisationLogger.logCycleDetected();
			}
			else
			{
				retList.add(stateChange);
			}
		}
		return retList;
	}

	/**
	 * Restarts the assigned counter used for progress; the problem's own reset runs only when a
	 * problem is set.
	 */
	public void reset()
	{
		if (getAssignmentProblem() != null)
		{	//only if an assignmentproblem is set
			getAssignmentProblem().reset();
		}
		currentNumberOfAssignedDemanders = 0;
		problemSelector.reset( getAssignmentProblem() );
	}

	private IDemandObject select() throws CokeNoSuitableObjectFound
	{
		return problemSelector.select();
	}

	public void setAssignmentProblem(IAssignmentProblem thisAssignmentProblem) throws CokeProblemsolverNotSuitableException
	{
		if (thisAssignmentProblem instanceof IAssignmentProblemForPAndE)
		{
			setPAndEAssignmentProblem((IAssignmentProblemForPAndE)thisAssignmentProblem);
		}
		else
		{
			throw new CokeProblemsolverNotSuitableException();
		}

	}

	/**
	 * Counts the demanders unassigned at this moment as the progress total. The proposal falls
	 * back to StandardProposal only on CokeNoActiveProposalFound; any other CokeException keeps
	 * the previous proposal. The selector falls back to StandardSelector on any CokeException.
	 */
	public void setPAndEAssignmentProblem(IAssignmentProblemForPAndE thisAssignmentProblem) throws CokeProblemsolverNotSuitableException
	{
		super.setAssignmentProblem(thisAssignmentProblem);
		totalNumberOfDemanders = getAssignmentProblem().getUnassignedDemandObjects().size();
		try{
			problemProposal = ((IAssignmentProblemForPAndE)getAssignmentProblem()).getActiveProposal();
		}catch(CokeException e){
			if (e instanceof CokeNoActiveProposalFound){
				System.out.println("PAndEAssignmentSolver:setAssignmentProblem: No proposal defined. Using standardProposal instead");
				problemProposal = new StandardProposal();
			}
		}
		try{
			problemSelector = ((IAssignmentProblemForPAndE)getAssignmentProblem()).getActiveSelector();
		}catch(CokeException e){
			System.out.println("PAndEAssignmentSolver:setAssignmentProblem: No selectionrule defined. Using standardSelector instead");
			problemSelector = new StandardSelector();
		}
		problemRestrictions = getAssignmentProblem().getActiveRestrictions();
	}

	public void setSecondsForLocalOptimisation(int newSecondsForLocalOptimisation)
	{
		secondsForLocalOptimisation = newSecondsForLocalOptimisation;
	}

	/**
	 * One greedy round: select a demander, propose suppliers, assign the best one, then repair by
	 * local search if the new assignment is violated.
	 */
	public boolean solveStep() throws CokeException
	{
		IDemandObject demandObject = select();
		
		// notifySelect runs before the null check, so listeners also see a null selection.
		if (getPAndEAssignmentListener()!=null){
			getPAndEAssignmentListener().notifySelect(demandObject);
		}
	
		if (demandObject == null)
		{
			return false;	/** No more nextDemander */
		}

		ArrayList possibleSupplyObjects = propose(demandObject);
		// No candidate supplier aborts the run with CokeNoAssignmentFound.
		if (possibleSupplyObjects.isEmpty())
		{
			throw new CokeNoAssignmentFound();
		}
		
		ISupplyObject supplyObject = findBestSupplier( demandObject, possibleSupplyObjects);
		
		demandObject.assign(supplyObject);
		
		if (getPAndEAssignmentListener() != null)
		{
			getPAndEAssignmentListener().notifyAssignment(demandObject, supplyObject);
		}

		if(isViolated(demandObject))
			optimizeLocally(demandObject);
			
		// Counted only after any local search returns; progress uses integer division, so 3 of 8
		// demanders gives 37 percent.
		currentNumberOfAssignedDemanders ++;
		if (getPAndEAssignmentListener() != null)
		{
			getPAndEAssignmentListener().notifyProgress(currentNumberOfAssignedDemanders * 100 / totalNumberOfDemanders);
		}
		return true;
	}

	public boolean stop(){
		stopFlag = true;
		return true;
	}
}
