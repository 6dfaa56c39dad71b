package de.daltalia.ki.gui.util;

import javax.swing.JPanel;

/**
 * A panel that can be disposed; subclasses detach their listeners in dispose and call super.
 */
public class DisposeablePanel extends JPanel implements IDisposeable {
	public DisposeablePanel() {
		super();
	}

	public void dispose() {
	}
}
