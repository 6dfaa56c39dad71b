package com.ibm.easyswing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

/**
 * Stand-in for the easyswing radio button (outside code, not published): a JRadioButton whose
 * selection is the bound property "selected", shaped like BoundJCheckBox.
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
}
