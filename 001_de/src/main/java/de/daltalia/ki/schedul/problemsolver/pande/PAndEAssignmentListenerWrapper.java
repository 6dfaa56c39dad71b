package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

/**
 * Soll Funktionen eines IPAndEAssignmentListener realisieren,
 * indem er Nachrichten an IAssignmentListener weiterleitet
 * und die übrigen Methoden gar nicht behandelt.
 */
public class PAndEAssignmentListenerWrapper implements IPAndEAssignmentListener {
  private IAssignmentListener simpleAssignmentListener;

  /**
   * Every forwarded call dereferences thisListener, so it must not be null.
   */
  public PAndEAssignmentListenerWrapper(IAssignmentListener thisListener) {
    simpleAssignmentListener = thisListener;
  }

  /**
   * Only the assignment and progress notifications reach the wrapped listener. All the
   * search-specific events are dropped.
   */
  public void notifyAssignment(IDemandObject thisDemander, ISupplyObject thisSupplier) {
    simpleAssignmentListener.notifyAssignment(thisDemander, thisSupplier);
  }

  public void notifyEndOfGlobalWork() {
    // do nothing
  }


  public void notifyEndOfLokalWork() {
    // do nothing    
  }

  public void notifyLocalOptReport(String report){
    // do nothing
  }



  public void notifyOptimisationFound() {
    // do nothing

  }

  public void notifyOptimisationFound(ISolutionStateChange stateChange) {
    // do nothing

  }

  public void notifyProgress(int estimatedPercent) {
    simpleAssignmentListener.notifyProgress(estimatedPercent);    
  }

  public void notifyProgressOfOptimisation(int minimumPercent) {
    simpleAssignmentListener.notifyProgressOfOptimisation(minimumPercent);
  }

  public void notifySearchSpaceExhausted() {
    // do nothing
    
  }

  public void notifySelect(IDemandObject demandObject) {
    // do nothing 
  }

  public void notifyTimelimitReached() {
    // do nothing
    
  }
  
}
