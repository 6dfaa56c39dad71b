/*
 * Declares an empty marker interface with no methods.
 */
package de.daltalia.ki.schedul.problemsolver.preprocessor;

public interface IPattern {

}
