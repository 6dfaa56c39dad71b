/*
 * Contract for a step that works on an assignment problem through process.
 */
package de.daltalia.ki.schedul.problemsolver.preprocessor;

import de.daltalia.ki.schedul.representation.IAssignmentProblem;

public interface IPreprocessor {

    void process(IAssignmentProblem problem);

}
