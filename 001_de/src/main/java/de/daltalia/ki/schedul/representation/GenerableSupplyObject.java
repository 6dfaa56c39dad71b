package de.daltalia.ki.schedul.representation;

/**
 * Placeholder for a generable supply object; it has no members yet.
 */
public class GenerableSupplyObject {
}
