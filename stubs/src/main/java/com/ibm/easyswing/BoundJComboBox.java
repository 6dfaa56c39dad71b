package com.ibm.easyswing;

import javax.swing.JComboBox;

/**
 * Stand-in for the easyswing combo box (outside code, not published): a JComboBox whose selected
 * item is a bound property "selectedItem".
 */
public class BoundJComboBox extends JComboBox {
	private Object selectedItem;

	public BoundJComboBox() {
		super();
		selectedItem = getSelectedItem();
	}

	protected void selectedItemChanged() {
		super.selectedItemChanged();
		Object oldItem = selectedItem;
		selectedItem = getSelectedItem();
		firePropertyChange("selectedItem", oldItem, selectedItem);
	}
}
