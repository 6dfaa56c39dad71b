package com.ibm.easyswing;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Stand-in for the easyswing list (outside code, not published): a JList whose selection is bound
 * ("selectedIndex", "selectedValue") and whose data can be set from an Iterator or a List.
 */
public class BoundJList extends JList {
	private int selectedIndex = -1;
	private Object selectedValue = null;

	public BoundJList() {
		super();
		listenToSelection();
	}

	public BoundJList(Object[] listData) {
		super(listData);
		listenToSelection();
	}

	public BoundJList(Vector listData) {
		super(listData);
		listenToSelection();
	}

	public BoundJList(ListModel model) {
		super(model);
		listenToSelection();
	}

	private void listenToSelection() {
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				int oldIndex = selectedIndex;
				Object oldValue = selectedValue;
				selectedIndex = getSelectedIndex();
				selectedValue = getSelectedValue();
				firePropertyChange("selectedIndex", oldIndex, selectedIndex);
				firePropertyChange("selectedValue", oldValue, selectedValue);
			}
		});
	}

	public int getItemCount() {
		return getModel().getSize();
	}

	public Object[] getListDataAsArray() {
		ListModel model = getModel();
		Object[] data = new Object[model.getSize()];
		for (int i = 0; i < data.length; i++) {
			data[i] = model.getElementAt(i);
		}
		return data;
	}

	public void setListData(Iterator it) {
		Vector data = new Vector();
		while (it.hasNext()) {
			data.add(it.next());
		}
		setListData(data);
	}

	public void setListData(List list) {
		setListData(new Vector(list));
	}
}
