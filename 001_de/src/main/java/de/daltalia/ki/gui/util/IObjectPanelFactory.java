/*
 * Supplies a display component and a frame title for any given object.
 */
package de.daltalia.ki.gui.util;

import java.awt.Component;

public interface IObjectPanelFactory {
	
	public Component createObjectPanel(Object object);
	
	public String getObjectFrameTitle(Object object);
}
