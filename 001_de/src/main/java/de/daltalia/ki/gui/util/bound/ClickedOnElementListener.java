package de.daltalia.ki.gui.util.bound;

import java.util.EventListener;

/**
 * Told when an element of a list is double-clicked or clicked for its popup menu.
 */
public interface ClickedOnElementListener extends EventListener {
	void doubleClick(ClickedOnElementEvent e);

	void popupClick(ClickedOnElementEvent e);
}
