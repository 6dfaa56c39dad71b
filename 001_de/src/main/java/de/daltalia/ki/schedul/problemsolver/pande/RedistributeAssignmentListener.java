/*
 * Fans each solver event out to every registered listener in registration order, passing the
 * arguments through unchanged, so several listeners can sit behind the single listener a solver
 * calls. Listeners are kept in a plain list with no duplicate check, so one added twice is
 * notified twice.
 */
package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import java.util.Iterator;
import java.util.LinkedList;

public class RedistributeAssignmentListener implements IPAndEAssignmentListener
{
	/**
	 * Holds only IPAndEAssignmentListener instances, since addListener wraps others first; this
	 * lets each notify method cast without a check.
	 */
	private LinkedList assignmentListeners = new LinkedList();

	public RedistributeAssignmentListener()
	{
		super();
	}

	/**
	 * A listener that lacks the PAndE interface is wrapped in PAndEAssignmentListenerWrapper, and
	 * the wrapper is passed back through this method.
	 */
	public void addListener(IAssignmentListener listener){
		
		if (listener instanceof IPAndEAssignmentListener){
			assignmentListeners.add(listener);
		}else{
			addListener(new PAndEAssignmentListenerWrapper(listener));
		}
	}

	public void notifyAssignment(IDemandObject thisDemander, ISupplyObject thisSupplier)
	{
		// Every notify method follows this pattern; an exception thrown by one listener stops
		// delivery to the listeners after it.
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyAssignment(thisDemander, thisSupplier);
		}
	}

	public void notifyLocalOptReport(String thisString)
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyLocalOptReport(thisString);
		}
	}

	public void notifyOptimisationFound(ISolutionStateChange stateChange)
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyOptimisationFound(stateChange);
		}
	}


	public void notifyProgress(int estimatedPercent)
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyProgress(estimatedPercent);
		}
	}

	
	public void notifyProgressOfOptimisation(int minimumPercent)
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyProgressOfOptimisation(minimumPercent);
		}
	}


	public void notifySearchSpaceExhausted()
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifySearchSpaceExhausted();
		}
	}


	public void notifySelect(IDemandObject demandObject)
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifySelect(demandObject);
		}
	}

		
	public void notifyTimelimitReached()
	{
		Iterator it = assignmentListeners.iterator();
		while(it.hasNext())
		{
			((IPAndEAssignmentListener)it.next()).notifyTimelimitReached();
		}
	}
}
