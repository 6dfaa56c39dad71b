package com.ibm.easyswing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

/**
 * Stand-in for the easyswing radio button (outside code, not published): a JRadioButton whose
 * selection is the bound property "selected", shaped like BoundJCheckBox. Its BeanInfo names every
 * public member here.
 */
public class BoundJRadioButton extends JRadioButton implements ItemListener {
	private boolean selected = false;

	public BoundJRadioButton() {
		super();
	}

	public void itemStateChanged(ItemEvent e) {
		if (getModel() != e.getSource() || selected == getModel().isSelected()) {
			return;
		}
		selected = !selected;
		firePropertyChange("selected", !selected, selected);
	}

	public void setModel(ButtonModel newModel) {
		if (getModel() != null) {
			getModel().removeItemListener(this);
		}
		super.setModel(newModel);
		newModel.addItemListener(this);
	}

	public String getAboutThisBean() {
		return getClass().getName() + "^BoundJRadioButton^2.0^/easyswing/docs/index.html";
	}

	/** The about text is read-only; the argument is ignored. */
	public void setAboutThisBean(String about) {
	}
}
