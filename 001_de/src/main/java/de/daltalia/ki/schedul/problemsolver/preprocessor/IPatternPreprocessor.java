/*
 * Adds no methods to IPreprocessor; implementors provide only process.
 */
package de.daltalia.ki.schedul.problemsolver.preprocessor;

public interface IPatternPreprocessor extends IPreprocessor {
}
