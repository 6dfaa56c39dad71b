/*
 * Supplies the integer key by which BeamSearchStateList orders its items ascending.
 */
package de.daltalia.ki.schedul.util;

public interface ISortable{
	public int getSortIndex();
}
