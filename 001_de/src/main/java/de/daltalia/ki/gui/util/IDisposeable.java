package de.daltalia.ki.gui.util;

/**
 * A component that can free its listeners and resources once it is no longer shown.
 */
public interface IDisposeable {
	void dispose();
}
