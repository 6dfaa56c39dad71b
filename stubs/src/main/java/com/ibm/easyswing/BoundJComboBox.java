package com.ibm.easyswing;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataListener;

/**
 * Stand-in for the easyswing combo box (outside code, not published): a JComboBox whose selected
 * item is a bound property "selectedItem" and whose items can be set and read as arrays,
 * Enumerations and Vectors. Its BeanInfo names every public member here.
 */
public class BoundJComboBox extends JComboBox {
	public BoundJComboBox() {
		super();
	}

	/** The old item is JComboBox's reminder of the selection, which setModel sets to the new model's. */
	protected void selectedItemChanged() {
		Object oldItem = selectedItemReminder;
		super.selectedItemChanged();
		firePropertyChange("selectedItem", oldItem, selectedItemReminder);
	}

	public void addListDataListener(ListDataListener l) {
		getModel().addListDataListener(l);
	}

	public void removeListDataListener(ListDataListener l) {
		getModel().removeListDataListener(l);
	}

	public Vector getListDataAsVector() {
		Vector data = new Vector();
		for (int i = 0; i < getItemCount(); i++) {
			data.add(getItemAt(i));
		}
		return data;
	}

	public Object[] getListDataAsArray() {
		return getListDataAsVector().toArray();
	}

	public Enumeration getListDataAsEnumeration() {
		return getListDataAsVector().elements();
	}

	public void setListData(Vector data) {
		setModel(new DefaultComboBoxModel(data));
	}

	public void setListData(Object[] data) {
		setModel(new DefaultComboBoxModel(data));
	}

	public void setListData(Enumeration data) {
		Vector vector = new Vector();
		while (data.hasMoreElements()) {
			vector.add(data.nextElement());
		}
		setListData(vector);
	}

	public void setListData(Iterator data) {
		Vector vector = new Vector();
		while (data.hasNext()) {
			vector.add(data.next());
		}
		setListData(vector);
	}

	public String getAboutThisBean() {
		return getClass().getName() + "^BoundJComboBox^2.0^/easyswing/docs/index.html";
	}

	/** The about text is read-only; the argument is ignored. */
	public void setAboutThisBean(String about) {
	}
}
