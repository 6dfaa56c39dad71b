/*
 * Improves an assignment problem by iterative repair with simulated annealing, where a lower
 * overall quality value is better and zero ends the search. assignRest preprocesses once after
 * each reset, snapshots the starting assignment, then calls solveStep until it returns false or
 * stop is called. Each step picks demanders of randomly chosen violated restrictions and moves
 * each to the proposed supplier with the smallest violation delta. It then keeps or undoes the
 * whole chain by the annealing rule while the temperature counter t falls by one. When the search
 * ends, the best assignment seen is applied.
 */
package de.daltalia.ki.schedul.problemsolver.iterativerepair;

import de.daltalia.ki.schedul.exceptions.CokeException;
import de.daltalia.ki.schedul.exceptions.CokeNoAssignmentFound;
import de.daltalia.ki.schedul.exceptions.CokeNoSuitableObjectFound;
import de.daltalia.ki.schedul.exceptions.CokeStateChangeInconsistency;
import de.daltalia.ki.schedul.problemsolver.AbstractProblemSolver;
import de.daltalia.ki.schedul.problemsolver.ComposedSolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.ElementarySolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.NoSolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.preprocessor.HillclimbingPreprocessor;
import de.daltalia.ki.schedul.problemsolver.preprocessor.IPreprocessor;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.IRestriction;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.PureAssignment;
import de.daltalia.ki.schedul.representation.StandardProposal;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.StandardSelector;
import de.daltalia.ki.util.math.RandomHelper;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Iterative Repair mit Simulated Annealing.
 */

public class IterativeRepairAssignmentSolver extends AbstractProblemSolver{

  private IPreprocessor problemPreprocessor;
  private IProposal problemProposal = new StandardProposal();
  private ISelector problemSelector = new StandardSelector();
  private boolean stopFlag = false;
  /**
   * True until the first assignRest after construction or reset(), which runs the preprocessors
   * and takes the first best-assignment snapshot before clearing it.
   */
  private boolean reset = true;
  private int iterationsPersStep = 4;
  private int temperature = 200;
  /**
   * Current temperature, counted down once per solveStep; it returns to temperature only in
   * reset(), so one run has at most temperature + 1 annealing steps (201 with the default).
   */
  private int t = temperature;
  private IAssignmentProblem problem;
  /**
   * Snapshot of the lowest-quality assignment found so far, applied when solveStep ends the
   * search.
   */
  private PureAssignment bestAssginment;
  private int bestAssignmentValue = 0;

  

  public IterativeRepairAssignmentSolver(IAssignmentProblem assignmentProblem){
    super();
    this.register(assignmentProblem);
    this.problem = assignmentProblem;
    problemPreprocessor = new HillclimbingPreprocessor();
    

  }

  public void assignAll() {
    this.reset();
    this.assignRest();
  }


  public void assignRest() {
    
    stopFlag = false;
    try {
      // Preprocessing happens only after a reset, so calling assignRest again after stop() resumes
      // the annealing instead of starting over.
      if(reset){
        // Both the configured preprocessor and a fresh hill-climbing pass run before the snapshot,
        // so the initial best value already reflects them.
        problemPreprocessor.process(problem);
        IPreprocessor hillclimber = new HillclimbingPreprocessor();
        hillclimber.process(problem);
        bestAssginment = new PureAssignment(problem);
        bestAssignmentValue = problem.evaluateOverallQuality();
        reset = false;
      }


      while(!stopFlag){
        if (solveStep()==false){
          break;

        }
      }
    } catch (CokeException e) {
      // Only a missing assignment becomes an assertion failure; any other CokeException just ends
      // this run silently.
      if(e instanceof CokeNoAssignmentFound){
        Assert.fail("Stopped Problemsolving: No Assignment found."+e.getMessage());
      }
    }
  }


  public void reset(){
    if(getAssignmentProblem()!=null){getAssignmentProblem().reset();}

    getProblemSelector().reset(getAssignmentProblem());
    reset = true;

    // t is restored here and nowhere else, so a changed temperature takes effect only after reset.
    t = temperature;
  }




  public IDemandObject select() throws CokeNoSuitableObjectFound {
    return getProblemSelector().select();
  }




  /**
   * Liefert eine Liste von Belegungsalternativen für ein Nachfrageobjekt, erzeugt durch den Proposal.
   * @param demander ein Nachfrageobjekt, welches passende Angebotsobjekte bekommen soll
   * @return (Liste von) Belegungsalternativen
   */
  public ArrayList propose(IDemandObject demander){
    ArrayList retList = problemProposal.makeProposal(demander, getAssignmentProblem());
    return retList;
  }



  /**
   * Collects each active restriction that at least one demander currently violates, meaning test
   * returns non-null; each restriction appears at most once because the demander scan ends at the
   * first hit.
   */
  private ArrayList getAllViolatedRestrictions(){
    java.util.Iterator restrictions = problem.getActiveRestrictions().iterator();
    ArrayList restrictionList = new ArrayList();

    while(restrictions.hasNext()){
      IRestriction restriction = (IRestriction)restrictions.next();
      java.util.Iterator demanders = problem.getAllDemandObjects().iterator();
      boolean violatedDemanderFound = false; 
      
      while(!violatedDemanderFound && demanders.hasNext()){
        IDemandObject demander = (IDemandObject)demanders.next();
        
        if(restriction.test(problem, demander)!=null){ ///nur weil eine hardrestriction vorhanden ist, muss trotzdem nicht immer ein nachfrager existieren
          restrictionList.add(restriction);
          violatedDemanderFound = true;
          break;
        }
      }
    }

    return restrictionList;
  }



  /**
   * Builds a move of one demander between suppliers and rates it without leaving it applied:
   * violation of the affected demanders is measured with previousState undone, then with the new
   * move applied, and both changes are put back, so the problem is unchanged on return. The stored
   * delta is after minus before; 5 violations before and 3 after give -2, an improvement.
   */
  private ComposedSolutionStateChange addStateChange(ISolutionStateChange previousState, IDemandObject demanderToMove,  ISupplyObject supplierFrom, ISupplyObject supplierTo) throws CokeStateChangeInconsistency{

    ElementarySolutionStateChange newChange = new ElementarySolutionStateChange( demanderToMove,  supplierFrom,  supplierTo);
    previousState.unapply();
    int violationBefore = evaluateViolationValue(newChange.getDemandersToRespect());
    previousState.apply();

    newChange.apply();
    int violationAfter = evaluateViolationValue(newChange.getDemandersToRespect());
    newChange.unapply();
    newChange.setEvaluationValue(violationAfter - violationBefore);
    ComposedSolutionStateChange composedChange = new ComposedSolutionStateChange(previousState, newChange);
    composedChange.setEvaluationValue(violationAfter - violationBefore);
    return composedChange;
  }
  


  private int bewertung(ISolutionStateChange stateChange) throws CokeStateChangeInconsistency {
    return stateChange.getEvaluationValue();
  }

  public boolean solveStep() throws CokeException {

    int evaluationBefore;
    ISolutionStateChange repairSequence;

    // The search goes on only while violations remain and t is not negative; otherwise the best
    // snapshot is applied and false tells assignRest to stop.
    if((problem.evaluateOverallQuality() > 0) && (t >= 0)){
      evaluationBefore = problem.evaluateOverallQuality();
      System.out.println("t: " + t + " Momentane Bewertung: "+ evaluationBefore);
      // The repair moves are already applied when this returns, so the quality read next is the
      // state after the repair.
      repairSequence = findRepairSequence(evaluationBefore);

      int currentQuality = problem.evaluateOverallQuality();


      int deltaE = currentQuality - evaluationBefore;
      // With deltaE 10 and t 200 this is exp(-0.05), about 0.95, so worsening moves are often kept
      // early and less often as t falls; at t 0 the double division gives 0 for a worsening and
      // NaN for deltaE 0, and neither passes rand < probability for a rand of at least 0.
      double probability = Math.exp(-(double) deltaE/t);
      double rand = RandomHelper.getRandomDouble(0.0,1.0);

      // An improvement is always kept; an equal or worse result is undone unless the random draw
      // falls below the probability.
      if(deltaE >= 0 && !(rand < probability)){
        System.out.println("NO:  deltaE > 0 && rand > probability; deltaE: " +deltaE+", rand: " + rand + ", probability: " + probability);
        // Undoing the composed sequence reverts every move made in this step.
        repairSequence.unapply();
        repairSequence = new NoSolutionStateChange(null,0);
      }
      else{
        if (deltaE < 0)
          System.out.println("YES: deltaE < 0  deltaE: " +deltaE);
        else
        System.out.println("YES: rand < probability; deltaE: " +deltaE+", rand: " + rand + ", probability: " + probability);
        // Only a strictly lower value replaces the snapshot, so a tie keeps the older best.
        if(currentQuality < bestAssignmentValue){
          bestAssginment = new PureAssignment(problem);
          bestAssignmentValue = currentQuality;
        } 
      }  
      t--;  
    }
    else{
      System.out.println("bestAssignmentValue: "+ bestAssignmentValue);
      bestAssginment.apply();
      return false;
    }

    updateListeners();
    return true;
  }

  private void updateListeners() {
    if(getAssignmentListener()!=null){
      // Reports the remaining temperature as a percentage falling toward 0; t 150 of 200 gives 75,
      // and the guard avoids integer division by zero when the temperature is 0.
      getAssignmentListener().notifyProgress(temperature == 0 ? 0 : (t*100)/temperature);
    }
    
  }

  /**
   * Applies up to iterationsPersStep moves one after another, each chosen against the state left
   * by the previous one, and chains them so the caller can undo them together. It returns early
   * with what it has when nothing is violated or the chosen demander has no other supplier.
   */
  private ISolutionStateChange findRepairSequence(int evaluationBefore) throws CokeStateChangeInconsistency {

    ISolutionStateChange repairSequence = new NoSolutionStateChange(null,evaluationBefore);

    for (int i = 0; i< this.getIterationsPersStep(); i++) {
      IDemandObject demander = findDemander();
      if (demander == null){
        return repairSequence;
      }
      ISolutionStateChange bestRepair = findBestRepairStep(demander);
      if (bestRepair == null){
        return repairSequence;
      }
      // Applying now matters: the next findDemander call and the next rating must see the problem
      // with this move in place.
      bestRepair.apply();
      repairSequence = new ComposedSolutionStateChange(repairSequence, bestRepair);
      
    }
    return repairSequence;
  }

  /**
   * Returns the proposed move with the smallest violation delta, or null when the proposal is
   * empty or offers only the current supplier; ties keep the earlier candidate.
   */
  private ISolutionStateChange findBestRepairStep(IDemandObject demander) throws CokeStateChangeInconsistency {
    ISolutionStateChange bestRepair = null;
    int bestRepairQuality,
        possibleStateQuality;

    java.util.Iterator possibleSuppliers = this.propose(demander).iterator();
    while (possibleSuppliers.hasNext()){
      ISupplyObject supplier = (ISupplyObject)possibleSuppliers.next();
      // Each candidate is rated from a no-op base, so its delta covers this single move only.
      ISolutionStateChange possibleState = addStateChange(new NoSolutionStateChange(demander,0), demander, demander.getAssignedObject(), supplier);
      // Moving to the current supplier is no repair; it is rated above but then skipped.
      if(demander.getAssignedObject().equals(supplier)){
        continue;
      }

      if (bestRepair == null){
        bestRepair = possibleState;
      }
      else {
        possibleStateQuality = bewertung(possibleState);
        bestRepairQuality = bewertung(bestRepair);

        if (possibleStateQuality < bestRepairQuality) bestRepair = possibleState;

      }
    }

    return bestRepair;
  }

  /**
   * Picks a random violated restriction, then a random demander violating it, so each violated
   * restriction is equally likely whatever its number of violators; returns null when nothing is
   * violated.
   */
  private IDemandObject findDemander(){

    ArrayList restrictions = getAllViolatedRestrictions();
    if (restrictions.size() == 0){
      return null;
    }
    // The single-element case avoids a random draw; the upper bound of getRandomInt is exclusive.
    int num = (restrictions.size()==1)?0:RandomHelper.getRandomInt(0,restrictions.size());
    IRestriction restriction = (IRestriction)restrictions.get(num);

    Assert.assertNotNull(restriction);

    ArrayList possibleDemanders = new ArrayList();
    IDemandObject demander = null;
    java.util.Iterator demanders = problem.getAllDemandObjects().iterator();

    while(demanders.hasNext()){
      demander = (IDemandObject)demanders.next();
      // Same non-null test as in getAllViolatedRestrictions on an unchanged state, so the chosen
      // restriction has a violator here.
      if(restriction.test(problem, demander)!=null){
        possibleDemanders.add(demander);

      }
    }

    num =(possibleDemanders.size() ==1)?0: RandomHelper.getRandomInt(0,possibleDemanders.size());
    demander = (IDemandObject)possibleDemanders.get(num);

    Assert.assertNotNull(demander);

    return demander;
  }


  /**
   * Only sets a flag that assignRest checks between steps, so a running step completes; assignRest
   * clears the flag on entry, so a stop issued before that call has no effect.
   */
  public boolean stop() {
    stopFlag = true;
    return true;
  }

  public void setProblemSelector(ISelector problemSelector) {
    this.problemSelector = problemSelector;
  }

  public ISelector getProblemSelector() {
    return problemSelector;
  }


  public void setIterationsPersStep(int iterationsPersStep) {
    this.iterationsPersStep = iterationsPersStep;
  }

  public int getIterationsPersStep(){
    return iterationsPersStep;
  }

  public void setPreprocessor(IPreprocessor problemPreprocessor) {
    this.problemPreprocessor = problemPreprocessor;
  }

  public IPreprocessor getPreprocessor() {
    return problemPreprocessor;
  }


  /**
   * Takes effect on the next reset(), which copies it into t.
   */
  public void setTemperature(int temperature) {
    this.temperature = temperature;
  }
  
  public int getTemperature(){
    return temperature;
  }

}
