package de.daltalia.ki.schedul.problemsolver.event;

/**
 * Base interface for event objects.
 *
 */
public interface IEvent {

}
