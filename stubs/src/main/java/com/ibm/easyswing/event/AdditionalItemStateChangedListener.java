package com.ibm.easyswing.event;

import java.util.EventListener;

/**
 * Stand-in for the easyswing listener (outside code, not published): told when a bound button
 * turns selected or unselected.
 */
public interface AdditionalItemStateChangedListener extends EventListener {
	void changedToSelected(AdditionalItemStateChangedEvent e);

	void changedToUnselected(AdditionalItemStateChangedEvent e);
}
