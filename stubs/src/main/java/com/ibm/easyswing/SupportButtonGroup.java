package com.ibm.easyswing;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * Stand-in for the easyswing button group (outside code, not published): a ButtonGroup that can
 * also be left with no button selected, by setSelected(null, true).
 */
public class SupportButtonGroup extends ButtonGroup {
	public void setSelected(ButtonModel model, boolean selected) {
		if (model == null) {
			if (selected) {
				clearSelection();
			}
			return;
		}
		super.setSelected(model, selected);
	}
}
