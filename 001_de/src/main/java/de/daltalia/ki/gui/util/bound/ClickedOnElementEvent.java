package de.daltalia.ki.gui.util.bound;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A click on an element, with the mouse event that made it.
 */
public class ClickedOnElementEvent extends EventObject {
	private final MouseEvent _mouseEvent;

	public ClickedOnElementEvent(Object source, MouseEvent mouseEvent) {
		super(source);
		_mouseEvent = mouseEvent;
	}

	public MouseEvent getMouseEvent() {
		return _mouseEvent;
	}
}
