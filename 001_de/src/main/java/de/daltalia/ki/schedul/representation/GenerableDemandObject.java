package de.daltalia.ki.schedul.representation;

/**
 * Placeholder for a generable demand object; it has no members yet.
 */
public class GenerableDemandObject {
}
