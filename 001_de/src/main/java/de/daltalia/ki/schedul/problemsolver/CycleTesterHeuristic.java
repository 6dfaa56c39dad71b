/*
 * Heuristic cycle check on a chain of state changes: the newest elementary change counts as a
 * cycle when an earlier elementary change in the chain moved the same demander to the same
 * supplier. The earlier part is searched recursively through both arms of composed changes, and a
 * NoSolutionStateChange never matches.
 */
package de.daltalia.ki.schedul.problemsolver;

import junit.framework.Assert;

public class CycleTesterHeuristic implements ICycleTester {

	/**
	 * Single shared instance with no state, handed out by getInstance.
	 */
	private static CycleTesterHeuristic instance = new CycleTesterHeuristic();
	
	private boolean containsSimilarChange(ISolutionStateChange priorChanges, ElementarySolutionStateChange lastChange){
		if(priorChanges instanceof NoSolutionStateChange)
			return false;
		else if(priorChanges instanceof ComposedSolutionStateChange){
			ISolutionStateChange leftArm = ((ComposedSolutionStateChange) priorChanges).getFirstChange();
			ISolutionStateChange rightArm = ((ComposedSolutionStateChange) priorChanges).getSecondChange();
			if(containsSimilarChange(leftArm, lastChange) || containsSimilarChange(rightArm, lastChange))
				return true;
			else return false;
		}else if(priorChanges instanceof ElementarySolutionStateChange){
			return testSimilarity((ElementarySolutionStateChange)priorChanges, lastChange);
		}else{
			//this should not happen
			Assert.fail("CycleTesterHeuristik:containsSimilarChange detected unknown Type of SolutionStateChange");
			return false;
		}
	}
	
	
	/**
	 * Only a composed change can hold a cycle; its second part is cast to
	 * ElementarySolutionStateChange, so callers must pass chains whose newest step is elementary
	 * or the cast throws.
	 */
	public boolean cycleTest(ISolutionStateChange stateChange) {
		if(stateChange instanceof NoSolutionStateChange) 	//no last change - thus no cycle
			return false;
		else if(stateChange instanceof ElementarySolutionStateChange) 	//no prior changes - thus no cycle
			return false;
		else{
			//we assume this to be a ComposedSolutionStateChange
			ISolutionStateChange priorChanges = ((ComposedSolutionStateChange) stateChange).getFirstChange();
			ElementarySolutionStateChange lastChange = (ElementarySolutionStateChange)((ComposedSolutionStateChange) stateChange).getSecondChange();
			return containsSimilarChange(priorChanges, lastChange);
		}
	}
	
	public static CycleTesterHeuristic getInstance(){
		return instance;
	}

	/**
	 * Compares demander and new supplier by identity and ignores the old supplier, so A:null->S
	 * and A:T->S count as similar.
	 */
	private static boolean testSimilarity(ElementarySolutionStateChange e1, ElementarySolutionStateChange e2) {
		//currently just simple test for similarity
		if(e1.getDemand() == e2.getDemand() && e1.getNewSupply() == e2.getNewSupply()){
			return true;
		}
		return false;
}
}
