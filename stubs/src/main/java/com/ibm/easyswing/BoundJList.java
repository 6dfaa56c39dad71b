/*
 * Keeps the last settled selection in two fields, so that each settled selection event can fire
 * "selectedIndex" and "selectedValue" with their old and new values. Item edits go through
 * editableModel: unless the model is already a DefaultListModel, it copies the items into a new
 * DefaultListModel and installs it with setModel, which moves this list's data listener from the
 * old model to the new one.
 */
package com.ibm.easyswing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Stand-in for the easyswing list (outside code, not published): a JList whose selection is bound
 * ("selectedIndex", "selectedValue"), whose items can be set, read and edited as arrays, Iterators
 * and Lists, and which follows its model's changes. Its BeanInfo names every public member here.
 */
public class BoundJList extends JList implements ListDataListener, ListSelectionListener {
	private int selectedIndex = -1;
	private Object selectedValue = null;

	public BoundJList() {
		super();
		listen();
	}

	public BoundJList(Object[] listData) {
		super(listData);
		listen();
	}

	public BoundJList(Vector listData) {
		super(listData);
		listen();
	}

	public BoundJList(ListModel model) {
		super(model);
		listen();
	}

	private void listen() {
		addListSelectionListener(this);
	}

	/** Fires "selectedIndex" and "selectedValue" once the selection has settled. */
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

	public void setModel(ListModel model) {
		if (getModel() != null) {
			getModel().removeListDataListener(this);
		}
		super.setModel(model);
		model.addListDataListener(this);
	}

	public void contentsChanged(ListDataEvent e) {
		repaint();
	}

	public void intervalAdded(ListDataEvent e) {
		revalidate();
		repaint();
	}

	public void intervalRemoved(ListDataEvent e) {
		revalidate();
		repaint();
	}

	public void addListDataListener(ListDataListener l) {
		getModel().addListDataListener(l);
	}

	public void removeListDataListener(ListDataListener l) {
		getModel().removeListDataListener(l);
	}

	public ListDataListener getListListener() {
		return this;
	}

	public EventListenerList getListenerList() {
		return listenerList;
	}

	/** The model as a DefaultListModel, replacing a read-only model by an editable copy. */
	private DefaultListModel editableModel() {
		if (getModel() instanceof DefaultListModel) {
			return (DefaultListModel) getModel();
		}
		DefaultListModel model = new DefaultListModel();
		for (int i = 0; i < getModel().getSize(); i++) {
			model.addElement(getModel().getElementAt(i));
		}
		setModel(model);
		return model;
	}

	public void addItem(Object item) {
		editableModel().addElement(item);
	}

	public void insertItemAt(Object item, int index) {
		editableModel().insertElementAt(item, index);
	}

	public void setElementAt(Object item, int index) {
		editableModel().setElementAt(item, index);
	}

	public void removeItem(Object item) {
		editableModel().removeElement(item);
	}

	public void removeItemAt(int index) {
		editableModel().removeElementAt(index);
	}

	public void removeAllItems() {
		editableModel().removeAllElements();
	}

	public Object getItemAt(int index) {
		return getModel().getElementAt(index);
	}

	public int getItemCount() {
		return getModel().getSize();
	}

	public Object[] getListDataAsArray() {
		Object[] data = new Object[getItemCount()];
		for (int i = 0; i < data.length; i++) {
			data[i] = getItemAt(i);
		}
		return data;
	}

	public List getListDataAsList() {
		return new ArrayList(Arrays.asList(getListDataAsArray()));
	}

	public Iterator getListDataAsIterator() {
		return getListDataAsList().iterator();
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

	public String getAboutThisBean() {
		return getClass().getName() + "^BoundJList^2.0^/easyswing/docs/index.html";
	}

	/** The about text is read-only; the argument is ignored. */
	public void setAboutThisBean(String about) {
	}
}
