/*
 * Holds a fixed integer sort index for ISortable, 0 when built without a value, and shows it
 * through toString as "<Sortable index N>".
 */
package de.daltalia.ki.schedul.util;

public class PlainSortable implements ISortable {
	
	private int sortIndex = 0;

	public PlainSortable() {
		// Do nothing
	}
	
	public PlainSortable(int value) {
		this.sortIndex = value;
	}
    
	public int getSortIndex() {
		return sortIndex;
	}
    
	public String toString() {
		return new StringBuffer()
			.append("<Sortable index ")
			.append(sortIndex)
			.append(">")
			.toString();
	}
    
}
