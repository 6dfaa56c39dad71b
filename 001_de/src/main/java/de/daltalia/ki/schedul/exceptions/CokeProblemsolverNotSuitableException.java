/*
 * CokeException declared by setAssignmentProblem in IBasicProblemSolver and AbstractProblemSolver;
 * constructors only forward messages.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeProblemsolverNotSuitableException extends CokeException {

    public CokeProblemsolverNotSuitableException() {
        super();
    }

    public CokeProblemsolverNotSuitableException(String s) {
        super(s);
    }

}
