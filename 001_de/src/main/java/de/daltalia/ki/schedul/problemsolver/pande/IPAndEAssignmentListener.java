/*
 * Assignment listener that adds callbacks for local optimisation reports, selected demanders, an
 * exhausted search space and a reached time limit.
 */
package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.representation.IDemandObject;

public interface IPAndEAssignmentListener extends IAssignmentListener{
  
  void notifyLocalOptReport( String algorithmStatus );
  
  void notifySearchSpaceExhausted();
  
  void notifySelect( IDemandObject selectedDemander );
  
  void notifyTimelimitReached();
}
