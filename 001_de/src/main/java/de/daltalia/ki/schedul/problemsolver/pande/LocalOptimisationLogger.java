/*
 * Counts detected cycles and tracks the highest and the last used change level during local
 * optimisation, then formats these three values as a tab-aligned text report.
 */
package de.daltalia.ki.schedul.problemsolver.pande;

import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;

public class LocalOptimisationLogger {
  private int cyclesDetected = 0;
  private int maxChangeLevel = 0;
  private int actualChangeLevel = 0;

  LocalOptimisationLogger() {
  }
  
  String getInfo(){
    
    return
      "  Cycles detected\t\t:" + cyclesDetected + "\n" +
      "  Maximal ChangeLevel\t:" + maxChangeLevel + "\n" +
      "  Used ChangeLevel\t    :" + actualChangeLevel + "\n";

  }

  int getMaximalChangeLevel() {
    return maxChangeLevel;
  }

  int getNumberOfDetectedCycles() {
    return cyclesDetected;
  }


  void logActualChangeLevel(int changeLevel) {
    actualChangeLevel = changeLevel;    
  }

  /**
   * Both state-change overloads record the change's step level through the int versions.
   */
  void logActualChangeLevel(ISolutionStateChange stateChange) {
    logActualChangeLevel(stateChange.getStepLevel());
  }

  void logCycleDetected() {
    cyclesDetected++;

  }

  /**
   * Keeps a running maximum, so a lower level never lowers the stored value.
   */
  void logMaxChangeLevel(int changeLevel) {
    if (changeLevel > maxChangeLevel) {
      maxChangeLevel = changeLevel;
    }
  }

  void logMaxChangeLevel(ISolutionStateChange stateChange) {
    logMaxChangeLevel(
        stateChange.getStepLevel()
    );
  }

  void printInfo() {
    System.out.println(getInfo());
  }
  
}
