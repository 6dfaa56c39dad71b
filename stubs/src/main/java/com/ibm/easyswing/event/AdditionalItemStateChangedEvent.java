package com.ibm.easyswing.event;

import java.util.EventObject;

/**
 * Stand-in for the easyswing event (outside code, not published): the new selected state of a
 * bound button.
 */
public class AdditionalItemStateChangedEvent extends EventObject {
	private final boolean state;

	public AdditionalItemStateChangedEvent(Object source, boolean state) {
		super(source);
		this.state = state;
	}

	public boolean getState() {
		return state;
	}
}
