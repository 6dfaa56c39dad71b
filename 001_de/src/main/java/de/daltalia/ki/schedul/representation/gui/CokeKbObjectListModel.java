/*
 * Adapts an ArrayList to a Swing list model and treats a null list as an empty one. Replacing the
 * list through setObjectList notifies attached views, and the constructor does not.
 */
package de.daltalia.ki.schedul.representation.gui;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;

public class CokeKbObjectListModel extends AbstractListModel implements ListModel {
	
	private ArrayList objectList = null;
	
	public CokeKbObjectListModel(ArrayList newObjectList) {
		objectList = newObjectList;
	}
	public Object getElementAt(int index) {
		if(objectList != null)
			return objectList.get(index);
		else
			return null;
	}
	/**
	 * Returns the backing list itself, not a copy.
	 */
	public ArrayList getObjectList() {
		return objectList;
	}
	public int getSize() {
		if(objectList == null)
			return 0;
		return objectList.size();
	}
	/**
	 * Tells the attached views that the whole content changed.
	 */
	public void setObjectList(ArrayList newObjectList) {
		objectList = newObjectList;
		// Math.max keeps the reported range at 0..0 for an empty or null list; a list of 5
		// elements reports 0..4.
		fireContentsChanged(this, 0, Math.max(0, getSize() - 1));
	}
}
